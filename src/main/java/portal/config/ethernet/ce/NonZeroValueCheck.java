/*
 * Reports whether any row of the combined table has a value other than 0 in the applicable value
 * set of its onePolicy column.
 */
package portal.config.ethernet.ce;

import java.util.SortedSet;

import portal.publishers.CombinedTable;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.ValueHolder3;
import unnamed.ValueSet;

final class NonZeroValueCheck implements Evaluator2 {
	private CombinedTable table;

	NonZeroValueCheck(EthernetPortPanel2 master,
			CombinedTable table) {
		this.table = table;
	}

	@Override
	public Object evaluate(ValueSource2[] sources) {
		NonZeroValueCheck check;
		SortedSet uniqueValues;
		check = this;
		// Rows are scanned in order, and the result of toBoolean(true) is returned at the first
		// row whose set is non-empty once boxed 0 is removed. A row holding only 0 is skipped, and
		// an empty table yields the false result.
		for (int row = 0; row < check.table.getRowCount(); row++) {
			uniqueValues = ValueSet
					.values(((ApplicableValueSet) check.table
							.getValue(row, EthernetPortPanel2.onePolicy)).getValues());
			uniqueValues.remove(ValueHolder3.boxInt(0));
			if (uniqueValues.size() > 0) {
				return CalendarFormatter.toBoolean(true);
			}
		}
		return CalendarFormatter.toBoolean(false);
	}
}
