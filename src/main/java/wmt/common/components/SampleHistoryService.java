package wmt.common.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AlarmLogModel;
import unnamed.Filter;

import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;
import wmt.common.sensormodels.ObservableParameters;
import wmt.common.sensormodels.StatisticEvent;

/**
 * The performance history of a terminal: one timeline period for each row of the sensor model
 * group (quarter-hour or day buckets), oldest first and at most the given number, each holding the
 * row's data under the history's protection level and the logged events of its span that the
 * audit filter accepts, all events under the primary type and the configuration and
 * hardware/software events under the secondary type. It is rebuilt whenever the group, the alarm
 * log or the audit filter change.
 */
public final class SampleHistoryService extends HistoryBuffer {

    /** Names of the events that record a change of the configuration. */
    public static final String[] configEventNames = new String[] { "Configuration Changed" };

    /** Names of the events that record a change of the software or the hardware. */
    public static final String[] softwareEventNames = new String[] { "Software Changed", "Hardware Changed" };

    private final ObservableParameters group;

    private final int capacity;

    private final AlarmLogModel alarms;

    private final Filter audit;

    private final ModelChangeListener bucketListener = new BucketListener();

    private ProtectionLevel level;

    private List periods = new ArrayList();

    private boolean modelValid;

    public SampleHistoryService(DataSource context, ObservableParameters group, int capacity,
            AlarmLogModel alarms, Filter audit, ProtectionLevel level) {
        super(context);
        this.group = group;
        this.capacity = capacity;
        this.alarms = alarms;
        this.audit = audit;
        this.level = level;
        addServiceDependencies(group, alarms, audit);
        addMonitoredModel(group);
        addMonitoredModel(alarms);
        addMonitoredModel(audit);
    }

    public final synchronized void addListener(ProtectionLevel level) {
        this.level = level;
    }

    public final synchronized TimelinePeriod getPeriod(int index) {
        if (index < 0 || index >= periods.size()) {
            return null;
        }
        return (TimelinePeriod) periods.get(index);
    }

    public final synchronized int size2() {
        return periods.size();
    }

    public final synchronized boolean isModelValid() {
        return modelValid;
    }

    protected final void onPrepareService() {
        group.addListener(bucketListener);
        rebuild(false);
        synchronized (this) {
            modelValid = true;
        }
        super.onPrepareService();
    }

    protected final void onCancelService() {
        group.removeListener(bucketListener);
        synchronized (this) {
            modelValid = false;
        }
        super.onCancelService();
    }

    protected final void onMonitoredModelChange(ModelChangeEvent event) {
        rebuild(true);
    }

    /**
     * Builds the periods again from the group's rows and the alarm log, and tells the listeners
     * how many of the oldest periods were dropped.
     */
    final void rebuild(boolean notify) {
        List events = new ArrayList();
        // A copy, since the log may grow while the history is built.
        List entries = new ArrayList(alarms.getEntries());
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            StatisticEvent event = (StatisticEvent) iterator.next();
            if (event.getValue() != null && audit.accepts(event.getValue())) {
                events.add(event);
            }
        }
        ProtectionLevel dataLevel;
        synchronized (this) {
            dataLevel = level;
        }
        wmt.common.sensormodels.DataSource[] rows = group.getParameters();
        List built = new ArrayList();
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].getStartTime() == null || rows[i].getEndTime() == null) {
                continue;
            }
            TimelinePeriod period = new TimelinePeriod(rows[i].getStartTime(), rows[i].getEndTime());
            ModelType[] categories = rows[i].getDataCategories();
            for (int j = 0; j < categories.length; j++) {
                Model data = rows[i].getData(categories[j]);
                if (data != null) {
                    period.addData(new PeriodDataKey(categories[j], dataLevel), data);
                }
            }
            List relevantEvents = new DateRangeFilter("dateFilter", period.getStartDateTime().getDate(),
                    period.getEndDateTime().getDate()).filterList(events);
            List configEvents = new NameFilter("configEventNameFilter", configEventNames).filterList(relevantEvents);
            List hwSwEvents = new NameFilter("softwareEventNameFilter", softwareEventNames).filterList(relevantEvents);
            period.addData(new PeriodDataKey(ModelType.primaryType, ProtectionLevel.NONE), new ComponentGroup(relevantEvents));
            period.addData(new PeriodDataKey(ModelType.secondaryType, ProtectionLevel.NONE), new DualList(configEvents, hwSwEvents));
            built.add(period);
        }
        Collections.sort(built);
        // Only the newest periods are kept.
        if (built.size() > capacity) {
            built = new ArrayList(built.subList(built.size() - capacity, built.size()));
        }
        int dropped;
        synchronized (this) {
            dropped = countDropped(periods, built);
            periods = built;
        }
        if (notify) {
            notifyPeriodsChanged(-1, dropped);
        }
    }

    /** Rebuilds the history when the group reports a changed bucket. */
    private final class BucketListener implements ModelChangeListener {
        public final void modelChanged(ModelEvent event) {
            rebuild(true);
        }
    }
}
