package unnamed;

import portal.publishers.Column;
import portal.publishers.ValueTable;

/**
 * Tells the cells of a table that hold an entry, as the table (Callback) hands its cell filters a
 * Pair of row and column key: a cell with no value, or whose text is blank, is empty and shows
 * nothing.
 */
final class EmptyRule implements ObjectFilter
{
    public final boolean applies(Object candidate)
    {
        Object value = candidate instanceof Pair ? ((ValueTable) ((Pair) candidate)._x).getValue((Column) ((Pair) candidate)._y) : candidate;
        return !(value == null || String.valueOf(value).trim().length() == 0);
    }
}
