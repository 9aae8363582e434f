package syviza.definition;

import portal.publishers.Column;
import portal.publishers.WrappedColumn;

/**
 * Tells the columns that hold the radio's objects, which are drawn in the look and feel's row
 * style, from the columns that the program computes itself.
 */
public final class ColumnDefinitions
{
    private ColumnDefinitions()
    {
    }

    /**
     * True when the column, once unwrapped, is an object definition.
     */
    public static boolean lookup(Column column)
    {
        while (column instanceof WrappedColumn)
        {
            column = ((WrappedColumn) column).getInner();
        }
        return column instanceof ObjectDef;
    }
}
