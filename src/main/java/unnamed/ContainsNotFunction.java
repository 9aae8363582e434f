/*
 * Returns the boolean form of whether the current filter does not contain the owner model's
 * table-source Mode. The input array is ignored, and both values are read again on every
 * evaluation.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ItemFilter;

final class ContainsNotFunction implements Evaluator2
{
	private ValueSource2 filterValue;
	private ConfigEditPanel2 owner;

	ContainsNotFunction(ConfigEditPanel2 owner, ValueSource2 filterSource)
	{
		this.owner = owner;
		this.filterValue = filterSource;
	}

	public final Object evaluate(ValueSource2[] input)
	{
		ItemFilter filter = (ItemFilter) this.filterValue.getValue();
		return CalendarFormatter.toBoolean(!filter.contains(((Mode) this.owner.model.tableSource.getValue())));
	}
}
