/*
 * Lists the routing types on offer: IPV4 always, plus VID_ROUTING when the first source's
 * ConditionSpec is valid.
 */
package unnamed;

import java.util.Arrays;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ProtocolListFunction implements Evaluator2
{

	ProtocolListFunction(MultilinkSettingsPanel panel)
	{
		super();
	}

	public final Object evaluate(ValueSource2 sources[])
	{
		if(((ConditionSpec)sources[0].getValue()).isValid())
			return Arrays.asList(new RoutingType[] {
				RoutingType.IPV4, RoutingType.VID_ROUTING
			});
		else
			return Arrays.asList(new RoutingType[] {
				RoutingType.IPV4
			});
	}
}
