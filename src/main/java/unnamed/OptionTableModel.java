package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model whose columns are added one by one with a label, an editable flag and an optional
 * expression, and whose rows are added as arrays of values; the columns stay when the rows are
 * cleared, and reset drops both.
 */
public class OptionTableModel extends AbstractTableModel {
    private final List labels = new ArrayList();
    private final List editable = new ArrayList();
    private final List valid = new ArrayList();
    private final List expressions = new ArrayList();
    private final List rows = new ArrayList();

    public OptionTableModel() {
    }

    /** Adds a column; valid tells whether an expression was given for it. */
    public void addRow(String label, boolean enabled, boolean hasExpression, Expression expression) {
        labels.add(label);
        editable.add(Boolean.valueOf(enabled));
        valid.add(Boolean.valueOf(hasExpression));
        expressions.add(expression);
        fireTableStructureChanged();
    }

    /** Whether the column at index was added with an expression. */
    public boolean isRowValid(int index) {
        return ((Boolean)valid.get(index)).booleanValue();
    }

    /** The expression the column at index was added with, or null. */
    public Expression getRow(int index) {
        return (Expression)expressions.get(index);
    }

    /** Appends a row of values, one for each column. */
    public void setRowValues(Object[] values) {
        rows.add(values.clone());
        fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
    }

    /** Removes every row and keeps the columns. */
    public void clearRows() {
        rows.clear();
        fireTableDataChanged();
    }

    /** Removes the rows and the columns. */
    public void reset() {
        rows.clear();
        labels.clear();
        editable.clear();
        valid.clear();
        expressions.clear();
        fireTableStructureChanged();
    }

    /** The stored value of a cell; a row shorter than the columns gives null past its end. */
    public Object getCellValue(int row, int column) {
        final Object[] values = (Object[])rows.get(row);
        return column < values.length ? values[column] : null;
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return labels.size();
    }

    public String getColumnName(int column) {
        return (String)labels.get(column);
    }

    public Object getValueAt(int row, int column) {
        return getCellValue(row, column);
    }

    public boolean isCellEditable(int row, int column) {
        return ((Boolean)editable.get(column)).booleanValue();
    }

    /** The class of the column's value in the first row, or null while there is none. */
    public Class getColumnClass(int column) {
        if (rows.isEmpty())
            return null;
        final Object value = getCellValue(0, column);
        return value == null ? null : value.getClass();
    }
}
