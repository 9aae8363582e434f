package unnamed;

/**
 * A value waiting to be written into a cell of an editable column's table; running it writes the
 * value into the cell.
 */
final class PendingValueUpdate implements Refreshable3 {
	private final EditableTableCell column;
	private final TableCellRef target;
	private final Object value;

	PendingValueUpdate(final EditableTableCell column, final TableCellRef target, final Object value) {
		this.column = column;
		this.target = target;
		this.value = value;
	}

	/** Writes the value into the cell. */
	public final void getSources() {
		target.setValue(value);
	}
}
