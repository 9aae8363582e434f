/*
 * Table contract behind AbstractTableComponent. It holds a Swing TableModel and
 * ListSelectionModel, and offers row building, cell reads, row selection, cell sizing, and reload,
 * refresh and reset operations.
 */
package wmt.common.components;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.Expression;

public interface TableView {
    TableModel getTableModel();

    boolean isRowValid(int row);

    Expression getRow(int row);

    void addRow(String text, boolean enabled, Expression expression);

    void setRowValues(Object[] values);

    void clearRows();

    void reload();

    void setCellSize(int first, int second);

    void refresh();

    Object getCellValue(int row, int column);

    ListSelectionModel getSelectionModel();

    int getRowCount();

    void selectRow(int row);

    int getSelectedRow();

    void reset();
}
