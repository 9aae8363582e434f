/*
 * Wraps a table cell editor so that editing a cell in row 0 starts from the value a column value
 * provider gives for that column instead of the table's value. Every other row, and every
 * listener, stop, cancel and value call, goes straight to the wrapped editor.
 */
package unnamed;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public final class CellEditorWrapper implements TableCellEditor {
    private final TableCellEditor delegate;
    private final ColumnValueProvider valueMapper;

    public CellEditorWrapper(TableCellEditor delegate, ColumnValueProvider valueMapper, ViewOptions options) {
        this.delegate = delegate;
        this.valueMapper = valueMapper;
    }

    /**
     * Only the starting value is swapped. The row and column are passed on unchanged, so the
     * delegate still sees the real cell position, and the edited result comes back from the
     * delegate through getCellEditorValue.
     */
    public final Component getTableCellEditorComponent(JTable table, Object obj, boolean isSelected, int row, int column) {
        Object vv = obj;
        // the first row edits the value supplied for the column
        if (row == 0) {
            vv = this.valueMapper.valueAt(column);
        }
        return this.delegate.getTableCellEditorComponent(table, vv, isSelected, row, column);
    }

    /**
     * Listeners are registered on the delegate, so events it fires reach them directly and this
     * wrapper keeps no listener list of its own.
     */
    public final void addCellEditorListener(CellEditorListener listener) {
        this.delegate.addCellEditorListener(listener);
    }

    public final void cancelCellEditing() {
        this.delegate.cancelCellEditing();
    }

    public final Object getCellEditorValue() {
        return this.delegate.getCellEditorValue();
    }

    public final boolean isCellEditable(EventObject event) {
        return this.delegate.isCellEditable(event);
    }

    public final void removeCellEditorListener(CellEditorListener listener) {
        this.delegate.removeCellEditorListener(listener);
    }

    public final boolean shouldSelectCell(EventObject event) {
        return this.delegate.shouldSelectCell(event);
    }

    public final boolean stopCellEditing() {
        return this.delegate.stopCellEditing();
    }
}
