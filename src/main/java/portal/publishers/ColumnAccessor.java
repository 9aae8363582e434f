/*
 * Reads a value by column and lists the columns available to read.
 */
package portal.publishers;

public interface ColumnAccessor {
    public Object getValue(Column column);

    public Column[] getColumns();
}
