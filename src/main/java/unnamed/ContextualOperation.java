package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.RowList;
import portal.publishers.RowMap;
import portal.publishers.TableView;

/**
 * The rows of one context's table: an unprotected context reads its own table, a protected one
 * the tables of both keys, first then second. Edited rows are written back to the same tables.
 * Two operations are equal when their identifying arguments are.
 */
final class ContextualOperation implements Operation {

    private final PublisherDelegate owner;

    private final portal.publishers.ValueSource2 selection;

    private final TableView first;

    private final TableView second;

    private final List key;

    private final Column target;

    private final boolean cached;

    ContextualOperation(PublisherDelegate owner, portal.publishers.ValueSource2 selection, TableView first,
            TableView second, List key, Column target, boolean cached) {
        this.owner = owner;
        this.selection = selection;
        this.first = first;
        this.second = second;
        this.key = key;
        this.target = target;
        this.cached = cached;
    }

    public final Object operate() {
        List rows = new ArrayList(RowMap.getRows(first));
        if (second != null) {
            rows.addAll(RowMap.getRows(second));
        }
        return new RowList(rows);
    }

    public final PublishedValue2[] getOperands() {
        List operands = new ArrayList();
        operands.add(first);
        if (second != null) {
            operands.add(second);
        }
        Object source = selection;
        if (source instanceof PublishedValue2) {
            operands.add(source);
        }
        return (PublishedValue2[]) operands.toArray(new PublishedValue2[0]);
    }

    public final void inverse(Object edited) {
        List rows = ((RowList) edited).getRows();
        int firstCount = first.getRowCount();
        int index = 0;
        for (Iterator i = rows.iterator(); i.hasNext(); index++) {
            RowMap row = (RowMap) i.next();
            TableView table = first;
            int rowIndex = index;
            if (index >= firstCount && second != null) {
                table = second;
                rowIndex = index - firstCount;
            }
            Column[] columns = row.getColumns();
            for (int c = 0; c < columns.length; c++) {
                if (columns[c] != target) {
                    table.setValue(rowIndex, columns[c], row.get(columns[c]));
                }
            }
        }
    }

    public final boolean equals(Object o) {
        return o instanceof ContextualOperation && key.equals(((ContextualOperation) o).key);
    }

    public final int hashCode() {
        return key.hashCode();
    }
}
