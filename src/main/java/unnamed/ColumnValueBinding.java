package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Rows of a table with one more column whose value, in every row, is the current value of a
 * value source; edits of the table's own editable columns are written back to the table.
 */
final class ColumnValueBinding implements RowSource {
    private final Table table;
    private final Column column;
    private final ValueSource2 source;

    ColumnValueBinding(Table table, Column column, ValueSource2 source) {
        this.table = table;
        this.column = column;
        this.source = source;
    }

    public final Column[] getColumns3() {
        Column[] own = this.table.getColumns();
        Column[] all = new Column[own.length + 1];
        System.arraycopy(own, 0, all, 0, own.length);
        all[own.length] = this.column;
        return all;
    }

    public final List getRows2() {
        List rows = new ArrayList();
        Object value = this.source.getValue();
        for (int i = 0; i < this.table.getRowCount(); i++) {
            rows.add(new RowMap(this.table, i).set(this.column, value));
        }
        return rows;
    }

    /**
     * Writes changed values of the table's editable columns back by row index; always returns
     * null.
     */
    public final List filterRows(List rows) {
        if (!(this.table instanceof MutableTable)) {
            return null;
        }
        MutableTable target = (MutableTable) this.table;
        Column[] own = this.table.getColumns();
        for (int i = 0; i < rows.size() && i < target.getRowCount(); i++) {
            RowMap row = (RowMap) rows.get(i);
            for (int j = 0; j < own.length; j++) {
                if (own[j].isEditable() && !ContextValidator.equalsNullSafe(target.getValue(i, own[j]), row.get(own[j]))) {
                    target.setValue(i, own[j], row.get(own[j]));
                }
            }
        }
        return null;
    }

    public final Observable[] getChildSources() {
        return new Observable[] {this.table, this.source};
    }

    /**
     * No count is known ahead of reading the rows.
     */
    public final Integer getCount() {
        return null;
    }
}
