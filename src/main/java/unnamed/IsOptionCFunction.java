/*
 * Evaluates to a boolean that is true only when the first source holds RoutingType.VID_ROUTING.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class IsOptionCFunction implements Evaluator2
{

	IsOptionCFunction(MultilinkSettingsPanel panel)
	{
		super();
	}

	public final Object evaluate(ValueSource2 sources[])
	{
		if(((RoutingType)sources[0].getValue()).equals(RoutingType.VID_ROUTING))
			return CalendarFormatter.toBoolean(true);
		else
			return CalendarFormatter.toBoolean(false);
	}
}
