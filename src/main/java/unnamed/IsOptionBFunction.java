/*
 * Evaluates to a boolean that is true only when the first source holds RoutingType.IPV4.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class IsOptionBFunction implements Evaluator2
{

	IsOptionBFunction(MultilinkSettingsPanel panel)
	{
		super();
	}

	public final Object evaluate(ValueSource2 sources[])
	{
		if(((RoutingType)sources[0].getValue()).equals(RoutingType.IPV4))
			return CalendarFormatter.toBoolean(true);
		else
			return CalendarFormatter.toBoolean(false);
	}
}
