package wmt.common.components;

import unnamed.Expression;
import unnamed.ObjectFilter;
import unnamed.ReflectionUtil;

import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DataSource;

/**
 * Matches data sources whose end time is after the given date.
 */
final class EndTimeFilter implements ObjectFilter, Expression {
	
	/** The comparison date. */
	private final ZonedDate _date;
	
	/**
	 * Creates a new <code>EndTimeFilter</code> object.
	 * @param date The comparison date.
	 */
	EndTimeFilter(final ZonedDate date) {
		super();
		this._date = date;
	}

	public boolean applies(final DataSource obj) {
		// Strictly later: an end time equal to the date does not match.
		return (obj.getEndTime().compareDate(this._date) > 0);
	}
	
	public boolean applies(final Object obj) {
		// Throws ClassCastException when obj is not a DataSource.
		return applies((DataSource)obj);
	}

	
	/**
	 * Tests this object against another object for equality.
	 */
	public boolean equals(final Object obj) {
		// Equality and hash code both come from the fields, so two filters with equal dates are
		// equal.
		return ReflectionUtil.fieldsEqual(this, obj);
	}
	
	/**
	 * Computes a hash code from the fields of this object.
	 */
	public int hashCode() {
		return ReflectionUtil.computeHashCode(this);
	}

} // End of EndTimeFilter.
