package portal.publishers;

/**
 * This class forwards the row operations addRow(RowMap), removeRow, appendRow
 * and rowCount to the given mutable table.
 */
public final class ForwardingPublisher extends OverrideTable implements
		MutableTable {
	/**
	 * Kept as the mutable type because the superclass only needs it as a plain table.
	 */
	private final MutableTable target;

	public ForwardingPublisher(MutableTable table) {
		super(table);
		target = table;
	}

	/** Add the given row, just pass it to the delegate table. */
	public final void addRow(RowMap row) {
		// Row changes go straight to the delegate; this class adds no notification of its own.
		target.addRow(row);
	}

	/** Remove the row at this index, by passing to the delegate table. */
	public final void removeRow(int index) {
		target.removeRow(index);
	}

	/** The row count is computed by the delegate. */
	public final int rowCount() {
		return target.rowCount();
	}

	/**
	 * Append the new row, just call appendRow on the delegate table.
	 */
	public final void appendRow() {
		target.appendRow();
	}
}
