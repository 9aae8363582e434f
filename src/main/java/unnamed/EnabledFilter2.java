package unnamed;

import portal.publishers.ValueTable;
import wmt.common.framework.StatusValue;

final class EnabledFilter2 implements ObjectFilter {
	/**
	 * Throws ClassCastException unless the object is a ValueTable whose value column holds a
	 * StatusValue.
	 */
	public boolean applies(Object anObject) {
		// cast the table value to a value table
		ValueTable table = (ValueTable)anObject;

		// get the status value of the row
		StatusValue value = (StatusValue)table.getValue(AccessMode.VALUE_COLUMN);

		// return whether the value is ok
		return value.isOk();
	}
}
