package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CalendarFormatter;

/**
 * Adds a boolean column to a table telling whether the editor can edit another column's cell in
 * that row; writing true into it starts the edit of that cell.
 */
final class ColumnBinder2 implements RowSource {
    private final Column column;
    private final RowEditor editor;
    private final Column target;
    private final Table table;

    ColumnBinder2(Column column, RowEditor editor, Column target, Table table) {
        this.column = column;
        this.editor = editor;
        this.target = target;
        this.table = table;
    }

    public final Column[] getColumns3() {
        return NamedColumn.concat(table.getColumns(), new Column[] { column });
    }

    public final List getRows2() {
        ArrayList rows = new ArrayList();
        for (int i = 0; i < table.getRowCount(); i++)
            rows.add(new RowMap(table, i).set(column, CalendarFormatter.toBoolean(editor.isEditable(i, target))));
        return rows;
    }

    public final List filterRows(List rows) {
        int i = 0;
        for (Iterator iterator = rows.iterator(); iterator.hasNext(); i++) {
            RowMap row = (RowMap) iterator.next();
            if (Boolean.TRUE.equals(row.get(column)) && editor.isEditable(i, target))
                editor.editCell(i, target);
            row.setRow(table, i);
        }
        return null;
    }

    public final Observable[] getChildSources() {
        return new Observable[] { table };
    }

    public final Integer getCount() {
        return null;
    }
}
