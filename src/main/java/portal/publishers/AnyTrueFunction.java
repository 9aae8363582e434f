package portal.publishers;

import unnamed.CalendarFormatter;

/**
 * True when any cell of the table holds Boolean.TRUE.
 */
final class AnyTrueFunction implements Evaluator2 {
    private final Table table;

    AnyTrueFunction(Table table) {
        this.table = table;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Column[] columns = table.getColumns();
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int c = 0; c < columns.length; c++) {
                if (Boolean.TRUE.equals(table.getValue(row, columns[c])))
                    return CalendarFormatter.toBoolean(true);
            }
        }
        return CalendarFormatter.toBoolean(false);
    }
}
