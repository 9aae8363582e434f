/*
 * Returns the boolean form of whether the owner model's ui source list holds more than one item;
 * an empty or single-item list gives false.
 */
package unnamed;

import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class MultiItemFunction implements Evaluator2
{
	private ConfigEditPanel2 owner;

	MultiItemFunction(ConfigEditPanel2 owner)
	{
		this.owner = owner;
	}

	public final Object evaluate(ValueSource2[] input)
	{
		return CalendarFormatter.toBoolean(((List) this.owner.model.uiSource.getValue()).size() > 1);
	}
}
