package portal.publishers;

/**
 * A published table; instanceColumn is the non-editable identity column used by findRow.
 */
public interface Table extends PublishedValue2 {
    public static final Column instanceColumn = new NamedColumn("instance", false);

    /** The column that holds a row's index. */
    public static final Column ROW_ID = new NamedColumn("row", false);

    Column[] getColumns();

    Object getValue(int rowIndex, Column column);

    boolean setValue(int rowIndex, Column column, Object value);

    int getRowCount();

    /** The number of rows, as getRowCount(). */
    default int getCount() { return getRowCount(); }

    default int rowCount() { return getRowCount(); }

    /** The cell in the given row and column, as getValue(int, Column). */
    default Object getValueAt(int rowIndex, Column column) { return getValue(rowIndex, column); }

    /** Writes a cell, as setValue(int, Column, Object). */
    default boolean setValueAt(int rowIndex, Column column, Object value) { return setValue(rowIndex, column, value); }

    /** Whether the rows of flags can be read, as isEditable(). */
    default boolean hasFlags() { return isEditable(); }

    /** The number of flag rows, as getRowCount(). */
    default int flagCount() { return getRowCount(); }

    /** The flag in the given row and column, as getValue(int, Column). */
    default Object flagAt(int rowIndex, Column column) { return getValue(rowIndex, column); }
}
