package portal.publishers;

/**
 * A table whose rows can be added, removed and appended.
 */
public interface MutableTable extends Table {
	/** Add a new row to this table. */
	public void addRow(RowMap y);
	/** Remove the row at the given index. */
	public void removeRow(int row);
	/** Append a new row. */
	public void appendRow();
	/** Append a new row, as appendRow(). */
	default void addRow() { appendRow(); }
	/** Tell the number of rows in this table. */
	public int rowCount();

	/** The cell in the given row and column, as getValue(int, Column). */
	default Object get(int row, Column column) { return getValue(row, column); }

	default Object getCell(int row, Column column) { return getValue(row, column); }

	/** The number of rows, as rowCount(). */
	default int size() { return rowCount(); }

	default boolean isEmpty() { return rowCount() == 0; }

	/** Whether edits are still pending, as isVisible(). */
	default boolean isModified() { return isVisible(); }
}
