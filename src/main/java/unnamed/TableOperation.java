package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.TableView;

/**
 * Publishes a table as one value: the table itself while its rows can be used, null before that.
 * The rows are written through the table, so an edit of the value changes nothing.
 */
final class TableOperation implements Operation
{
    private final TableView table;

    TableOperation(TableView table)
    {
        this.table = table;
    }

    public final Object operate()
    {
        return table.isEditable() ? table : null;
    }

    public final PublishedValue2[] getOperands()
    {
        return new PublishedValue2[] { table };
    }

    public final void inverse(Object edited)
    {
        // The table is read and written row by row; the whole value is never replaced.
    }
}
