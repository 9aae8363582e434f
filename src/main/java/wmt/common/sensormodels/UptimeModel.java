/*
 * Computes a clock's uptime in seconds from a device timestamp and a date-and-time source. An
 * inner table controller, set to rate 1000, reads a binding set holding the selected source's
 * timestamp and its primary and secondary values. rebuildClocks replaces those bindings whenever
 * the source index changes. Changes from the monitored date-and-time source lead to updateUptime,
 * which subtracts the timestamp from the current date and time. setSourceIndex swaps the bindings
 * while the inner controller is stopped and then informs listeners.
 */
package wmt.common.sensormodels;

import unnamed.LabelFormatter;
import unnamed.LocalizedText;
import unnamed.LongRangeParameter;
import unnamed.PublisherSource;
import unnamed.DateTimeAttribute;
import unnamed.BindingSet;
import unnamed.ModelTableController;
import unnamed.Messages;
import unnamed.DottedValue;
import unnamed.LongValueProperty;

import wmt.common.framework.MonitoringModel;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelEvent;

import syviza.definition.MibDefinitions;

public final class UptimeModel extends MonitoringModel implements ClockTimeSource {

    private final DateAndTimeValueInterface dateTimeSource;

    /**
     * Inner controller that reads the device; this class owns its binding set and controls when it
     * stops and starts.
     */
    private final ModelTableController model;

    private final BindingSet monitor;

    private final LongValueProperty uptime = new LongValueProperty(Messages.uptimeLabel.format(new String[0]));

    final LongValueProperty offset = new LongValueProperty(Messages.offsetLabel.format(new String[0]));

    final LongValueProperty drift = new LongValueProperty(Messages.driftLabel.format(new String[0]));

    private DateTimeAttribute timer;

    /**
     * Constructor
     *
     * @param testHarness     the service context
     * @param addressBindings the publisher source
     * @param boundaryArtist managed locator
     * @param dateTimeSource source of clock information
     */
    public UptimeModel(wmt.common.framework.DataSource testHarness, PublisherSource addressBindings, Locatable boundaryArtist, DateAndTimeValueInterface dateTimeSource) {
        super(testHarness);
        this.dateTimeSource = dateTimeSource;

        this.monitor = new BindingSet(new ModelChangeListener(this));

        this.model = new ModelTableController(testHarness, addressBindings, boundaryArtist, null);
        this.model.setRate(1000);

        // Binds source 0 before anything else runs, so timer is non-null from construction on.
        rebuildClocks(0);
        addServiceDependencies(this.model);
        addServiceDependencies(dateTimeSource);
        // Registering the date-and-time source as monitored routes its changes into
        // onMonitoredModelChange.
        addMonitoredModel(dateTimeSource);

        uptime.setFormat(LabelFormatter.getInstance());
    }

    /**
     * Recomputes the uptime when the monitored model changes.
     */
    protected final void onMonitoredModelChange(ModelEvent changeSource) {
        if (timer != null) {
            updateUptime();
        }
    }

    /**
     * rebuildClocks
     */
    private void rebuildClocks(int sourceIndex) {
        // The table index is one above the zero-based source index: source 0 binds index 1, and
        // source 2 binds index 3.
        DottedValue index_oid = new DottedValue(sourceIndex + 1);
        // Drops the previous source's bindings before the new three are added, so the set never
        // mixes two sources.
        monitor.clear();

        timer = new DateTimeAttribute(LocalizedText.timerLabel.format(new String[0]), MibDefinitions.clockTimestamp, index_oid);

        LongRangeParameter pvalue;

        pvalue = new LongRangeParameter(LocalizedText.primaryValueLabel.format(new String[0]), MibDefinitions.primaryClockValue, index_oid);
        pvalue.addManagedObjectChangeListener(new PrimaryValueListener(this, pvalue));

        LongRangeParameter svalue;
        svalue = new LongRangeParameter(LocalizedText.secondaryValueLabel.format(new String[0]), MibDefinitions.secondaryClockValue, index_oid);
        svalue.addManagedObjectChangeListener(new SecondaryValueListener(this, svalue));

        monitor.add(timer);
        monitor.add(pvalue);
        monitor.add(svalue);

        // Resets the published values so readers see 0 rather than the previous source's numbers.
        uptime.setValue(0L);
        offset.setValue(0L);
        drift.setValue(0L);

        // Hands the refilled set to the inner controller as the last step, after all three
        // bindings exist.
        model.setModel(monitor);
    }

    /**
     * updateUptime
     */
    final void updateUptime() {
        if (timer == null) {
            return;
        }

        // Both this value and the current time below are milliseconds from Date.getTime.
        long timeBase = timer.getValue().getDate().getTime();
        // A zero timestamp is treated as no timestamp and gives an uptime of 0.
        if (timeBase == 0L) {
            uptime.setValue(0L);
            return;
        }

        // Integer division truncates to whole seconds: a current time 65,500 ms after the
        // timestamp gives 65.
        uptime.setValue((dateTimeSource.getDateAndTime().getDate().getTime() - timeBase) / 1000L);
    }

    /**
     * Selects the clock source and rebinds the monitored values
     *
     * @param sourceIndex clock slot (indexed from '0')
     */
    public final void setSourceIndex(int sourceIndex) {
        // With assertions enabled this branch fails. Without them, the bindings are replaced
        // directly and no listener is notified.
        if (!model.isRunning()) {
            assert false : "You really shouldn't be doing this right now...";

            rebuildClocks(sourceIndex);
            return;
        }

        // Stopping first means the set is cleared and refilled while the controller is not
        // running. Restarting then reads the new source, and listeners are told only after that.
        model.doStop();
        rebuildClocks(sourceIndex);
        model.doStart();
        notifyModelChangeListeners();
    }

    /**
     * Gets the number of seconds elapsed since the clock's timestamp.
     */
    public final LongValueProperty getUptime() {
        return this.uptime;
    }

    /**
     * Gets the offset value
     */
    public final LongValueProperty getOffset() {
        return this.offset;
    }

    /**
     * Gets the drift value
     */
    public final LongValueProperty getDrift() {
        return this.drift;
    }
}
