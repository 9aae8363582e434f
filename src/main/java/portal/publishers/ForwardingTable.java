/*
 * A ValueTable wrapper: the same table goes to the ForwardingOperand base and is kept here. Every
 * table-level call shown, including the source lookup and both forms of getValue and setValue (by
 * row and column, or by column alone), is passed to that table unchanged, and its result is
 * returned.
 */
package portal.publishers;

/**
 * Delegates everything to the underlying table.
 */
public final class ForwardingTable extends ForwardingOperand implements ValueTable {
    public ForwardingTable(ValueTable table) {
        super(table);
        this.table = table;
    }

    public Column[] getColumns() {
        return this.table.getColumns();
    }

    public Object getValue(int rowIndex, Column column) {
        return this.table.getValue(rowIndex, column);
    }

    public boolean setValue(int rowIndex, Column column, Object value) {
        return this.table.setValue(rowIndex, column, value);
    }

    public int getRowCount() {
        return this.table.getRowCount();
    }

    public String getDescription() {
        return this.table.getDescription();
    }

    public Object[] getChildren() {
        return this.table.getChildren();
    }

    /**
     * The column-only forms take no row index and use the wrapped table's own single-value access.
     */
    public Object getValue(Column name) {
        return this.table.getValue(name);
    }

    public boolean setValue(Column name, Object value) {
        return this.table.setValue(name, value);
    }

    @Override
    public ValueSource2 getSource() {
        return this.table.getSource();
    }

    private final ValueTable table;
}
