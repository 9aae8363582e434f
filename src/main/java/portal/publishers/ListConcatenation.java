package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of several tables one after another, in the order of the tables; the columns are the
 * first table's. Edited rows are written back to the table and row they came from.
 */
public final class ListConcatenation implements RowSource {
    private final Table[] tables;

    public ListConcatenation(Table... tables) {
        this.tables = tables;
    }

    public final Column[] getColumns3() {
        return tables.length > 0 ? tables[0].getColumns() : new Column[0];
    }

    public final List getRows2() {
        List rows = new ArrayList();
        for (int t = 0; t < tables.length; t++) {
            for (int i = 0; i < tables[t].getRowCount(); i++)
                rows.add(new RowMap(tables[t], i));
        }
        return rows;
    }

    public final List filterRows(List rows) {
        int t = 0;
        int local = 0;
        for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
            RowMap row = (RowMap) iterator.next();
            // Rows past the end of one table go on into the next.
            while (t < tables.length && local >= tables[t].getRowCount()) {
                t++;
                local = 0;
            }
            if (t == tables.length)
                break;
            row.setRow(tables[t], local++);
        }
        return null;
    }

    public final Observable[] getChildSources() {
        Observable[] sources = new Observable[tables.length];
        for (int i = 0; i < tables.length; i++)
            sources[i] = tables[i];
        return sources;
    }

    public final Integer getCount() {
        return null;
    }
}
