package wmt.common.sensormodels;

import unnamed.ItemProvider;
import unnamed.PublisherSource;
import unnamed.BindingSet;
import unnamed.ManagedEnumeration;
import unnamed.ModelTableController;
import unnamed.Messages;
import unnamed.DottedValue;
import unnamed.PortMode;

import wmt.common.framework.Locatable;
import wmt.common.framework.ModelEvent;

import syviza.definition.MibDefinitions;

/**
 * Class responsible for binding to the device's clock source
 * configuration.
 */
public final class ClockSourceModel extends ModelTableController implements ClockProvider {

    /**
     * bindingSet used to discover clock sources on the device.
     */
    private BindingSet monitor = new BindingSet(new ModelChangeForwarder(this));

    /**
     * Bound at index 0 under the clock source object, reporting PortMode.DEFAULT until the device
     * supplies a value.
     */
    private final ManagedEnumeration clockValue = new ManagedEnumeration(PortMode.TYPE, Messages.clockSourceLabel.format(new String[0]), MibDefinitions.clockSource, new DottedValue(0), PortMode.DEFAULT);

    private ItemProvider sourceModel;

    /**
     * Constructor
     *
     * @param uiPie the service context
     * @param reification the publisher source
     * @param boundaryArtist the locator
     * @param sourceModel the model which models all available clock sources
     */
    public ClockSourceModel(wmt.common.framework.DataSource uiPie, PublisherSource reification, Locatable boundaryArtist, ItemProvider sourceModel) {
        // No fourth argument is given to the base controller; the binding set is installed just
        // below.
        super(uiPie, reification, boundaryArtist, null);
        this.sourceModel = sourceModel;
        // The clock value must be in the binding set before setModel so it is polled from the
        // start.
        monitor.add(clockValue);
        setModel(this.monitor);
        // The source list model is both a dependency and monitored, so its changes reach this
        // model through onMonitoredModelChange.
        addServiceDependencies(this.sourceModel);
        addMonitoredModel(this.sourceModel);
    }

    /**
     * Returns the currently active time of day source.
     */
    public final PortMode getClock() {
        // The cast assumes the enumeration only ever holds PortMode values, as its type argument
        // sets up.
        return (PortMode) clockValue.getValue();
    }

    /**
     * Returns the current set of possible time of day clock sources
     */
    public final PortMode[] getClocks() {
        return this.sourceModel.getItems();
    }

    /**
     * Forwards changes in the monitored model to this model's change listeners.
     */
    protected final void onMonitoredModelChange(ModelEvent changeSource) {
        // Any change in the source list is forwarded unchanged; nothing is recomputed here.
        notifyModelChangeListeners();
    }
}
