package unnamed;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * The auxiliary table's first value in the column, or the fallback's value while that table has
 * no rows.
 */
final class FirstElementFunction implements Evaluator2
{
    private final Table table;
    private final Column column;
    private final ValueSource2 fallback;

    FirstElementFunction(Table table, Column column, ValueSource2 fallback)
    {
        this.table = table;
        this.column = column;
        this.fallback = fallback;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        if (table.getRowCount() > 0)
            return table.getValue(0, column);
        return fallback.getValue();
    }
}
