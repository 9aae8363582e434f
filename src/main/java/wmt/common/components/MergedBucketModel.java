package wmt.common.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeEvent;

/**
 * The histories of the units of a protected terminal joined into one: the periods of all of them,
 * oldest first, where periods that start at the same time are merged into one that holds the data
 * of each, later histories winning for the same key. It is ready when all the histories are, and
 * rebuilt whenever one of them changes.
 */
public final class MergedBucketModel extends HistoryBuffer {
    private final HistoryBuffer[] histories;

    private List periods = new ArrayList();

    private boolean modelValid;

    public MergedBucketModel(DataSource context, HistoryBuffer main, HistoryBuffer backup, HistoryBuffer replacement) {
        super(context);
        histories = new HistoryBuffer[] { main, backup, replacement };
        for (int i = 0; i < histories.length; i++) {
            addServiceDependencies(histories[i]);
            addMonitoredModel(histories[i]);
        }
    }

    /**
     * Every joined history files its data under the given level.
     */
    public final void addListener(ProtectionLevel level) {
        for (int i = 0; i < histories.length; i++) {
            histories[i].addListener(level);
        }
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
        rebuild(false);
        synchronized (this) {
            modelValid = true;
        }
        super.onPrepareService();
    }

    protected final void onCancelService() {
        synchronized (this) {
            modelValid = false;
        }
        super.onCancelService();
    }

    protected final void onMonitoredModelChange(ModelChangeEvent event) {
        rebuild(true);
    }

    private void rebuild(boolean notify) {
        Map byStart = new HashMap();
        List built = new ArrayList();
        for (int i = 0; i < histories.length; i++) {
            for (int j = 0; j < histories[i].size2(); j++) {
                TimelinePeriod period = histories[i].getPeriod(j);
                if (period == null) {
                    continue;
                }
                TimelinePeriod merged = (TimelinePeriod) byStart.get(period.getStartDateTime().getDate());
                if (merged == null) {
                    // A copy, so merging never changes the history's own period.
                    merged = new TimelinePeriod(period);
                    byStart.put(period.getStartDateTime().getDate(), merged);
                    built.add(merged);
                }
                else {
                    merged.merge(period);
                }
            }
        }
        Collections.sort(built);
        int dropped;
        synchronized (this) {
            dropped = countDropped(periods, built);
            periods = built;
        }
        if (notify) {
            notifyPeriodsChanged(-1, dropped);
        }
    }
}
