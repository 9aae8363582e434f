/*
 * Read, write and editability access to table cells, addressed by row and column.
 */
package wmt.common.components;

public interface CellAccessor {
    Object getValueAt(int row, int col);

    void setValueAt(Object value, int row, int col);

    boolean isCellEditable(int row, int col);
}
