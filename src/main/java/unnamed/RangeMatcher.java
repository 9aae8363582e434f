/*
 * Matcher for its owner column that compares a cell's ValueRange either with an Integer, matched
 * against the range minimum, or with another ValueRange, matched by equal ranges.
 */
package unnamed;

final class RangeMatcher implements CellMatcher {

	private RangeTableCell owner;

	RangeMatcher( RangeTableCell owner ) {
		this.owner = owner;
	}

	public final boolean matches( final ColumnDescriptor column, final Object condition, final Object value ) {
		// Other columns, non-range values and other condition types never match. Example:
		// condition 5 matches a range whose minimum is 5.
		if ( column != owner ) { return false; }
		if ( !( value instanceof ValueRange ) ) { return false; }

		if ( condition instanceof Integer ) {
			return ( (ValueRange) value ).getRange().getMin() == ( (Integer) condition ).intValue();
		} else if ( !( condition instanceof ValueRange ) ) { return false; }

		return ( (ValueRange) value ).getRange().equals( ( (ValueRange) condition ).getRange() );
	}

}
