package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;

/**
 * Reports whether the circuit table's having rows matches the given flag: with TRUE, whether any
 * circuit exists; with FALSE, whether none does.
 */
final class BooleanOp implements Evaluator2 {
    private final MutableTable table;
    private final Boolean flag;

    BooleanOp(MutableTable table, Boolean flag) {
        this.table = table;
        this.flag = flag;
    }

    public final Object evaluate(ValueSource2[] args) {
        boolean hasRows = table.getRowCount() > 0;
        return CalendarFormatter.toBoolean(hasRows == flag.booleanValue());
    }
}
