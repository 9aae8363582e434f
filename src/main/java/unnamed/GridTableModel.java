/*
 * Abstract table model that keeps its row and column counts in plain fields set through final
 * setters, and adds a shortcut that reports a change to one cell in row 0.
 */
package unnamed;

public abstract class GridTableModel extends BaseTableModel {
    private int rowCount = 0;
    private int columnCount = 0;
    
    public int getRowCount() {
        return this.rowCount;
    }
    
    /**
     * Only assigns the field when the value differs; no table event is fired here, so a size
     * change reaches listeners only if the caller fires one.
     */
    public final void setRowCount(final int rowCount) {
        if (rowCount != this.rowCount) {
            this.rowCount = rowCount;
        }
    }
    
    public int getColumnCount() {
        return this.columnCount;
    }
    
    public final void setColumnCount(final int columnCount) {
        if (columnCount != this.columnCount) {
            this.columnCount = columnCount;
        }
    }
    
    public final void fireCellUpdated(final int n) {
        this.fireTableCellUpdated(0, n);
    }
}
