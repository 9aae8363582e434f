package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of a table that the filter accepts, in table order; edited rows are written back to
 * the table rows they came from.
 */
public final class PublishedRowsAccessor implements RowSource {
    private final Table table;
    private final TableFilter filter;

    public PublishedRowsAccessor(Table table, TableFilter filter) {
        this.table = table;
        this.filter = filter;
    }

    private List matchingRows() {
        List indexes = new ArrayList();
        for (int i = 0; i < table.getRowCount(); i++) {
            if (filter.applies(new IndexedRow(table, i)))
                indexes.add(Integer.valueOf(i));
        }
        return indexes;
    }

    public final Column[] getColumns3() {
        return table.getColumns();
    }

    public final List getRows2() {
        List rows = new ArrayList();
        for (Iterator iterator = matchingRows().iterator(); iterator.hasNext();)
            rows.add(new RowMap(table, ((Integer) iterator.next()).intValue()));
        return rows;
    }

    public final List filterRows(List rows) {
        Iterator indexes = matchingRows().iterator();
        for (Iterator iterator = rows.iterator(); iterator.hasNext() && indexes.hasNext();)
            ((RowMap) iterator.next()).setRow(table, ((Integer) indexes.next()).intValue());
        return null;
    }

    public final Observable[] getChildSources() {
        return new Observable[] { table };
    }

    public final Integer getCount() {
        return null;
    }
}
