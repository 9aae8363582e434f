/*
 * Reads one column out of a row map, and offers a factory that builds typed table columns over a
 * table with one column bound to a value source. The no-argument constructor leaves the column
 * unset, so convert then passes null as the column to the row map.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableColumns;
import portal.publishers.ValueSource2;

/**
 * A reader object for accessing a single column from a row map
 */
public class ColumnReader implements RowConverter {

    /**
     * Retrieve the value from the column in the map.
     */
    public final Object convert(RowMap source) {
        return source.get(column);
    }

    /**
     * Creates the columns of the given type over a table that binds the given column to the given value source
     */
    public static TableColumns createColumns(Class type, Table source, Column column, ValueSource2 columnSource) {
        // The source table and column are paired with columnSource in a ColumnValueBinding, and
        // that is wrapped in a CombinedTable, which the proxy handler then turns into columns of
        // the requested type.
        Table combined = new CombinedTable(new ColumnValueBinding(source, column, columnSource));
        return portal.publishers.TableProxyHandler.createColumns(combined, type);
    }

    public ColumnReader() {
    }

    public ColumnReader(Column column) {
        this.column = column;
    }

    /**
     * Column that the value is read from
     */
    private Column column;
}
