/*
 * A table filter that compares one column of a row with a stored value.
 */
package portal.publishers;

final class ColumnValueFilter
    implements TableFilter
{

    ColumnValueFilter(Object obj, Column column)
    {
        value = obj;
        this.column = column;
    }

    public final boolean applies(ValueTable valuetable)
    {
        // With a null stored value this is a reference test, so it is true for any non-null cell.
        // Otherwise it is true when equals fails: stored "x" against a cell of "y" gives true, and
        // against "x" gives false.
        if(value == null)
            return value != valuetable.getValue(column);
        else
            return !value.equals(valuetable.getValue(column));
    }

    private Object value;
    private Column column;
}
