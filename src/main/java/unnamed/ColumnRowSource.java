package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.MutableTable;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;

/**
 * Rows of a table cut down to two of its columns; edits of those columns are written back to the
 * table.
 */
final class ColumnRowSource implements RowSource {
    private final Table table;
    private final Column[] columns;

    ColumnRowSource(Table table, Column first, Column second) {
        this.table = table;
        this.columns = new Column[] {first, second};
    }

    public final Column[] getColumns3() {
        return this.columns;
    }

    public final List getRows2() {
        List rows = new ArrayList();
        for (int i = 0; i < this.table.getRowCount(); i++) {
            rows.add(new RowMap(this.table, i, this.columns));
        }
        return rows;
    }

    /**
     * Writes changed values of editable columns back by row index; always returns null.
     */
    public final List filterRows(List rows) {
        if (!(this.table instanceof MutableTable)) {
            return null;
        }
        MutableTable target = (MutableTable) this.table;
        for (int i = 0; i < rows.size() && i < target.getRowCount(); i++) {
            RowMap row = (RowMap) rows.get(i);
            for (int j = 0; j < this.columns.length; j++) {
                Column column = this.columns[j];
                if (column.isEditable() && !ContextValidator.equalsNullSafe(target.getValue(i, column), row.get(column))) {
                    target.setValue(i, column, row.get(column));
                }
            }
        }
        return null;
    }

    public final Observable[] getChildSources() {
        return new Observable[] {this.table};
    }

    /**
     * No count is known ahead of reading the rows.
     */
    public final Integer getCount() {
        return null;
    }
}
