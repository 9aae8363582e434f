/*
 * Base for service models that show a table. Every table operation is forwarded to one TableView,
 * which TableModelFactory builds from a TableComponentAccessor created with this instance.
 * Subclasses supply computeCellValue and refresh, and use the protected row and selection helpers
 * to fill and query the table.
 */
package wmt.common.components;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.TableViewModel;
import unnamed.Expression;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.DataSource;

public abstract class AbstractTableComponent
        extends AbstractServiceModel
        implements TableViewModel {
    /**
     * Field initializers run after super(context) returns, so table is still null for anything the
     * superclass constructor does. The accessor receives this before subclass fields are set.
     */
    private TableView table = TableModelFactory.create(new TableComponentAccessor(this));

    public AbstractTableComponent(DataSource context) {
        super(context);
    }

    public final TableModel getTableModel() {
        return this.table.getTableModel();
    }

    public final boolean isColumnVisible(int column) {
        // Returns the delegate's isRowValid result, with the column index passed as the row
        // argument.
        return this.table.isRowValid(column);
    }

    public final Expression getColumnInfo(int column) {
        return this.table.getRow(column);
    }

    protected final void addRow(String text, boolean enabled, Expression expression) {
        this.table.addRow(text, false, null);
    }

    protected final void setRowValues(Object[] values) {
        this.table.setRowValues(values);
    }

    protected final void clearRows() {
        this.table.clearRows();
    }

    protected final Object getCellValue(int row, int column) {
        return this.table.getCellValue(row, column);
    }

    protected abstract Object computeCellValue(int row, int column);

    protected abstract void refresh();

    public final ListSelectionModel getSelectionModel() {
        return this.table.getSelectionModel();
    }

    protected final int getRowCount2() {
        return this.table.getRowCount();
    }

    protected final void selectRow(int row) {
        this.table.selectRow(row);
    }

    /** The selected row, or -1 when none is selected. */
    protected final int getSelectedRow() {
        // With several rows selected, this is the lowest selected index.
        return getSelectionModel().getMinSelectionIndex();
    }
}
