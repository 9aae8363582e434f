package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

/**
 * Picks the occurrences of the selected alarm: a filter that keeps the rows with the selected
 * row's instance, or no row while nothing is selected.
 */
final class CountUpdater implements Evaluator2 {

    private final AlarmHistoryPanel owner;

    private final ValueSource2 selection;

    CountUpdater(AlarmHistoryPanel owner, ValueSource2 selection) {
        this.owner = owner;
        this.selection = selection;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object selected = selection.getValue();
        if (selected instanceof List) {
            List rows = (List) selected;
            selected = rows.isEmpty() ? null : rows.get(0);
        }
        if (!(selected instanceof ValueTable)) {
            return Boolean.FALSE;
        }
        return new SameAlarmFilter(((ValueTable) selected).getValue(Table.instanceColumn));
    }

    /**
     * Keeps the rows whose instance is the given one.
     */
    static final class SameAlarmFilter implements ObjectFilter {

        private final Object instance;

        SameAlarmFilter(Object instance) {
            this.instance = instance;
        }

        public final boolean applies(Object row) {
            return java.util.Objects.equals(instance, ((ValueTable) row).getValue(Table.instanceColumn));
        }

        public final boolean equals(Object o) {
            return o instanceof SameAlarmFilter && java.util.Objects.equals(instance, ((SameAlarmFilter) o).instance);
        }

        public final int hashCode() {
            return instance == null ? 0 : instance.hashCode();
        }
    }
}
