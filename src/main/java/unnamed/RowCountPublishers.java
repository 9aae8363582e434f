package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Publishers over the rows of a table: how many rows it has (the count that event rows and status
 * columns are keyed by), whether it has none, and whether it has any. Each one follows the table
 * as it changes.
 */
public final class RowCountPublishers
{
    private RowCountPublishers()
    {
    }

    /** The number of rows of the table, as an IntHolder. */
    private static ValueSource2 count(Table table)
    {
        return new FunctionPublisher(new RowCount(table, RowCount.COUNT), table);
    }

    public static ValueSource2 wrapC(Table table)
    {
        return count(table);
    }

    public static ValueSource2 wrapCi(Table table)
    {
        return count(table);
    }

    public static ValueSource2 create(Table table)
    {
        return count(table);
    }

    public static ValueSource2 of(Table table)
    {
        return count(table);
    }

    public static ValueSource2 wrap(Table table)
    {
        return count(table);
    }

    public static ValueSource2 wrapTable(Table table)
    {
        return count(table);
    }

    /** True while the table has no rows. */
    public static ValueSource2 isZero(Table table)
    {
        return new FunctionPublisher(new RowCount(table, RowCount.EMPTY), table);
    }

    /** True while the table has rows. */
    public static ValueSource2 forTable(Table table)
    {
        return new FunctionPublisher(new RowCount(table, RowCount.ANY), table);
    }

    /** Works out the count, or whether the table is empty or not, from its row count. */
    static final class RowCount implements Evaluator2
    {
        static final int COUNT = 0;
        static final int EMPTY = 1;
        static final int ANY = 2;

        private final Table table;
        private final int kind;

        RowCount(Table table, int kind)
        {
            this.table = table;
            this.kind = kind;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            int rows = table.getRowCount();
            if (kind == EMPTY)
            {
                return Boolean.valueOf(rows == 0);
            }
            if (kind == ANY)
            {
                return Boolean.valueOf(rows > 0);
            }
            return new IntHolder(rows);
        }
    }
}
