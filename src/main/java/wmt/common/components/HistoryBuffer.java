package wmt.common.components;

import java.util.Date;
import java.util.List;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeEvent;

/**
 * A model holding the timeline periods of a performance history, oldest first, that the time
 * range view pages through. Its change events may name the "column" of the one period that changed
 * and the number of oldest periods that were dropped ("bucketsDropped").
 */
public abstract class HistoryBuffer extends AbstractServiceModel {

    protected HistoryBuffer(DataSource context) {
        super(context);
    }

    /**
     * Files the history's period data under the given protection level from now on.
     */
    public abstract void addListener(ProtectionLevel level);

    /**
     * The period at the given index, or null when the index lies outside the history.
     */
    public abstract TimelinePeriod getPeriod(int index);

    /**
     * The number of periods held.
     */
    public abstract int size2();

    /**
     * Tells the listeners that the history changed: a column of -1 means any period may have
     * changed; dropped counts the oldest periods that are gone.
     */
    protected final void notifyPeriodsChanged(int column, int dropped) {
        ModelChangeEvent event = new ModelChangeEvent(this, getName());
        if (column >= 0) {
            event.setProperty("column", new Integer(column));
        }
        if (dropped > 0) {
            event.setProperty("bucketsDropped", new Integer(dropped));
        }
        fireChanged(event);
    }

    /**
     * How many periods at the start of the old list are gone from the new one: the position of the
     * new first period in the old list, or the whole old list when it is not found there.
     */
    static int countDropped(List oldPeriods, List newPeriods) {
        if (oldPeriods.isEmpty() || newPeriods.isEmpty()) {
            return oldPeriods.size();
        }
        Date first = ((TimelinePeriod) newPeriods.get(0)).getStartDateTime().getDate();
        for (int i = 0; i < oldPeriods.size(); i++) {
            TimelinePeriod period = (TimelinePeriod) oldPeriods.get(i);
            if (period.getStartDateTime().getDate().equals(first)) {
                return i;
            }
        }
        return oldPeriods.size();
    }
}
