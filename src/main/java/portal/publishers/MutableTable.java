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
	/** Tell the number of rows in this table. */
	public int rowCount();
}
