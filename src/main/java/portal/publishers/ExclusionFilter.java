package portal.publishers;

import unnamed.ObjectFilter;
import unnamed.Pair;

/**
 * For pairs whose second element is this column, passes only rows not marked EXCLUDED; pairs for
 * any other column always pass.
 */
public final class ExclusionFilter
    implements ObjectFilter
{

    public ExclusionFilter(Column column)
    {
        this.column = column;
    }

    public final boolean applies(Object obj)
    {
        Pair pair = (Pair)obj;
        if(column.equals(pair._y))
            return !((Boolean)((ValueTable)pair._x).getValue(StandardColumns.EXCLUDED)).booleanValue();
        else
            return true;
    }

    private final Column column;

    /** The columns that rows which can be left out carry. */
    public static final class StandardColumns
    {
        /** True in a row that is left out: the flag TableBuilder sets on the one row that its
         * predicate leaves. */
        public static final Column EXCLUDED = TableBuilder.column;
    }
}
