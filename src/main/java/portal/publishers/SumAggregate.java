package portal.publishers;

import unnamed.IntHolder;

/**
 * The sum of one column's numbers over all rows of a table; empty cells count as nothing.
 */
public final class SumAggregate implements Evaluator2 {
    private final Column column;
    private final Table table;

    private SumAggregate(Column column, Table table) {
        this.column = column;
        this.table = table;
    }

    public final Object evaluate(ValueSource2[] sources) {
        IntHolder sum = IntHolder.ZERO;
        for (int i = 0; i < table.getRowCount(); i++) {
            Object value = table.getValue(i, column);
            if (value instanceof IntHolder)
                sum = sum.add((IntHolder)value);
            else if (value instanceof Number)
                sum = sum.add(new IntHolder(((Number)value).doubleValue()));
        }
        return sum;
    }

    /** A publisher of the column's sum, recomputed when the table changes. */
    public static ValueSource2 forColumn(Column column, Table table) {
        return new FunctionPublisher(new SumAggregate(column, table), table);
    }
}
