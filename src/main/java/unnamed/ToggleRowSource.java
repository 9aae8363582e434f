/*
 * Shows a table with an extra Boolean check column taken from an integer value column, and writes
 * changes to the check back as integers. getRows2 sets the check and a hidden flag column to value
 * != 0. filterRows then compares the possibly edited check with that flag to find toggled rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;
import wmt.common.app.AppPreferences;

/**
 * RowSource that synchronizes the behavior of Boolean Columns displayed as check
 * marks and Integer Columns with toggle behavior. If the check mark is activated (or
 * deactivated), then set the value of the associated integer to the default value (or 0); if
 * the associated integer is nonzero (0), activate (deactivate) the checkmark
 *
 */
final class ToggleRowSource implements RowSource {

    private Table table;

    private Column checkedColumn;

    private Column valueColumn;

    /**
     * It is left out of getColumns3, so it travels only inside the rows and keeps the state the
     * check had when the rows were built.
     */
    private final Column flagColumn;

    ToggleRowSource(Table table, Column checkedColumn, Column valueColumn) {
        this.table = table;
        this.checkedColumn = checkedColumn;
        this.valueColumn = valueColumn;
        this.flagColumn = new NamedColumn(false);
    }

    public Column[] getColumns3() {
        List columns = new ArrayList();
        columns.addAll(Arrays.asList(this.table.getColumns()));
        columns.add(this.checkedColumn);
        return (Column[]) columns.toArray(new Column[0]);
    }

    public List getRows2() {
        ArrayList rows = new ArrayList();

        for (int i = 0; i < this.table.getRowCount(); ++i) {

            ValueMap row = new ValueMap();
            row.setRow(this.table, i);

            row.put(this.checkedColumn, CalendarFormatter.toBoolean(((IntHolder) this.table
                    .getValue(i, this.valueColumn)).intValue() != 0));
            row.put(this.flagColumn, CalendarFormatter.toBoolean(((IntHolder) this.table
                    .getValue(i, this.valueColumn)).intValue() != 0));

            rows.add(new RowMap(row));
        }

        return rows;
    }

    public List filterRows(List rows) {
        // Rows are matched to table rows by list position, so the list must keep the order and
        // length that getRows2 produced.
        for (int i = 0; i < rows.size(); ++i) {
            RowMap row = (RowMap) rows.get(i);
            row.setRow(this.table, i);

            boolean newV = ((Boolean) row.get(this.checkedColumn)).booleanValue();
            boolean oldV = ((Boolean) row.get(this.flagColumn)).booleanValue();

            // A value of 0 starts unchecked, and checking it writes the preferred port set
            // default; unchecking a row with value 5 writes 0. Rows whose check was not toggled
            // keep their value.
            if (newV != oldV) {
                int value = 0;

                if (newV) {
                    value = AppPreferences.getPortSetDefault();
                }

                this.table.setValue(i, this.valueColumn, new IntHolder(value));
            }
        }

        return null;
    }

    public Observable[] getChildSources() {
        return new Observable[] { this.table };
    }

    public Integer getCount() {
        return null;
    }
}
