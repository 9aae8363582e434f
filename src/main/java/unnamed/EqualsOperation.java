/*
 * Merges several row lists into one value. operate returns the first row of the first list if
 * every row of every list equals it, and the default value otherwise. inverse writes one value
 * into every row of every list.
 */
package unnamed;

final class EqualsOperation implements portal.publishers.Operation {
	
	private final Object defaultValue;
	private final portal.publishers.RowList2[] operands;
	   
	public EqualsOperation(final Object defaultValue, final portal.publishers.RowList2... operands) {
		super();
		this.defaultValue = defaultValue;
		this.operands = operands;
	}

	/* (non-Javadoc)
	 * @see portal.publishers.Operation#getOperands()
	 */
	public final portal.publishers.PublishedValue2[] getOperands() {
		return this.operands;
	}
	
	/* (non-Javadoc)
	 * @see portal.publishers.Operation#operate()
	 */
	public final Object operate() {
		// The first row of the first list is the reference value that every row is checked
		// against, including that row itself.
		final Object result = this.operands[0].getValues().get(0);
		portal.publishers.RowList2[] lists = this.operands;
		for (int i = 0, n = lists.length; i < n; i++) {
			final portal.publishers.RowList2 rows = lists[i];
			for (int j = 0; j < rows.getRowCount(); j++) {
				// For example, lists [A, A] and [A] give A, while [A, B] returns the default at
				// the first mismatch. equals is called on the reference, so a null reference
				// throws.
				if (!result.equals(rows.getValue(j))) {
					return this.defaultValue;
				}
			}
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see portal.publishers.Operation#inverse(java.lang.Object)
	 */
	public final void inverse(final Object arg) {
		portal.publishers.RowList2[] lists = this.operands;
		for (int i = 0, n = lists.length; i < n; i++) {
			final portal.publishers.RowList2 rows = lists[i];
			// After inverse every row holds arg, so a following operate compares all rows against
			// arg.
			for (int j = 0; j < rows.getRowCount(); j++)
				rows.setValue(j, arg);
		}
	}
	   
}
