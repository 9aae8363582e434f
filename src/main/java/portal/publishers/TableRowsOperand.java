package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Scope;
import wmt.common.framework.ContextId;

/**
 * The rows of one table for each of several contexts, joined end to end, each row carrying its
 * context in the key column; edited rows go back to the table of their context.
 */
final class TableRowsOperand implements Operation {
    private final List contexts;
    private final Column column;
    private final Table[] tables;
    private final Column[][] columns;

    TableRowsOperand(Scope scope, List contexts, Column column, TableColumnsProvider provider) {
        this.contexts = contexts;
        this.column = column;
        tables = new Table[contexts.size()];
        columns = new Column[contexts.size()][];
        for (int i = 0; i < tables.length; i++) {
            TableColumns table = provider.columnsFor(scope.withFramework((ContextId)contexts.get(i)));
            tables[i] = table.getTable();
            columns[i] = table.getColumns();
        }
    }

    public final Object operate() {
        List rows = new ArrayList();
        for (int i = 0; i < tables.length; i++) {
            for (int row = 0; row < tables[i].getRowCount(); row++)
                rows.add(new RowMap(tables[i], row, columns[i]).set(column, contexts.get(i)));
        }
        return new RowList(rows);
    }

    public final PublishedValue2[] getOperands() {
        return tables;
    }

    /**
     * Each edited row is written to the next row of its context's table; a table that takes rows
     * is given the rows past its end and drops the ones past the last edited row.
     */
    public final void inverse(Object edited) {
        int[] next = new int[tables.length];
        List rows = ((RowList)edited).getRows();
        for (int r = 0; r < rows.size(); r++) {
            RowMap row = (RowMap)rows.get(r);
            int i = contexts.indexOf(row.get(column));
            if (i >= 0 && next[i] < tables[i].getRowCount())
                row.setRow(tables[i], next[i]++);
            else if (i >= 0 && tables[i] instanceof MutableTable) {
                ((MutableTable)tables[i]).addRow(row);
                next[i]++;
            }
        }
        for (int i = 0; i < tables.length; i++) {
            while (tables[i] instanceof MutableTable && tables[i].getRowCount() > next[i])
                ((MutableTable)tables[i]).removeRow(tables[i].getRowCount() - 1);
        }
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TableRowsOperand))
            return false;
        TableRowsOperand other = (TableRowsOperand)obj;
        // The same contexts read the same tables of the scope: their proxies are made anew each time.
        return contexts.equals(other.contexts) && column.equals(other.column);
    }

    public final int hashCode() {
        return contexts.hashCode();
    }
}
