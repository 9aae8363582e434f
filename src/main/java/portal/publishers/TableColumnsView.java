package portal.publishers;

import java.util.List;

/**
 * This class is a row source over a table source, restricted to the given
 * table columns.
 */
final class TableColumnsView implements RowSource {
    private TableSource source;
    private TableColumns columns;
    private Class type;
    TableColumnsView(TableSource tableSource, TableColumns columns, Class rowType) {
        this.source = tableSource;
        this.columns = columns;
        this.type = rowType;
    }
    public final Integer getCount() {
        return source.getCount();
    }

    /**
     * Take a list of rows and filter the rows into a modified list.
     */
    public final List filterRows(List list1) {
        // Filtering and row lists both go through the source, restricted to these columns.
        return source.rowsWith(list1,columns);
    }

    /**
     * Return the rows of the source for the columns.
     */
    public final List getRows2() {
        return source.rowsFor(columns);
    }

    /**
     * Return the operands of the source.
     */
    public final Observable[] getChildSources() {
        // The children are the source's operands, not the columns.
        return source.getOperands();
    }

    /**
     * Return the columns of the row type.
     */
    public final Column[] getColumns3() {
        // Columns come from the row type, not from the source.
        return TableProxyHandler.columnsOf(type);
    }

    /**
     * Return the description of the source.
     */
    public final String toString() {
        // The view prints as its source does.
        return source.toString();
    }
}
