package wmt.common.components;

import java.util.Comparator;
import java.util.Date;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeSupport;
import wmt.common.sensormodels.StatisticEvent;

/**
 * Orders statistic events by one sort field, ascending or descending, and tells its listeners
 * when the sort changes. Fields: 0 source, 1 severity, 2 kind, 3 subsystem, 4 time, 5 value name.
 */
public final class SensorComparator implements Comparator {
    private final ModelChangeSupport changeSupport;

    private int sortField;

    private boolean ascending;

    public SensorComparator(String name) {
        this.changeSupport = new ModelChangeSupport(this, name);
        this.sortField = 4;
        this.ascending = false;
    }

    public final void addModelChangeListener(ModelChangeListener listener) {
        changeSupport.addModelChangeListener(listener);
    }

    public final int getSortField() {
        return sortField;
    }

    public final boolean isAscending() {
        return ascending;
    }

    /**
     * Listeners hear of the change only when the field or the direction differs.
     */
    public final void setSort(int field, boolean ascending) {
        if (field != sortField || ascending != this.ascending) {
            this.sortField = field;
            this.ascending = ascending;
            changeSupport.fireModelChanged();
        }
    }

    public final int compare(Object first, Object second) {
        int result = compareField((StatisticEvent) first, (StatisticEvent) second);
        return ascending ? result : -result;
    }

    private int compareField(StatisticEvent first, StatisticEvent second) {
        switch (sortField) {
            case 0:
                return compareText(first.getSourceDisplayName(), second.getSourceDisplayName());
            case 1:
                return compareInt(first.getSeverity().getLevel(), second.getSeverity().getLevel());
            case 2:
                return compareInt(first.getKind(), second.getKind());
            case 3:
                return compareText(first.getSubsystem(), second.getSubsystem());
            case 5:
                return compareText(first.getValueName(), second.getValueName());
            case 4:
            default:
                Date firstDate = first.getValue().getDate();
                Date secondDate = second.getValue().getDate();
                return firstDate.compareTo(secondDate);
        }
    }

    private static int compareInt(int first, int second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    /**
     * Absent text sorts before any text.
     */
    private static int compareText(String first, String second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareToIgnoreCase(second);
    }
}
