/*
 * Narrows the module scope to the account's framework and builds a SwitchPublisher from three
 * parts. These are the first traffic-selector publisher, the traffic-status publisher wrapped
 * twice in a FilteredPublisher with false, and an empty constant. context.find, called with the
 * account, produces the returned publisher.
 */
package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.DependencyContext;
import portal.publishers.FilteredPublisher;
import portal.publishers.SwitchPublisher;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

final class TrafficPublisherFactory implements PublisherFactory4
{
	public final ValueSource2 createPublisher(Scope moduleScope, ContextId account, DependencyContext context)
	{
		moduleScope = moduleScope.withFramework(account);
		return (ValueSource2) context.find(account, new SwitchPublisher(moduleScope.queryFirst(MibDefinitions.TRAFFIC_SELECTOR), new FilteredPublisher(new FilteredPublisher(moduleScope.queryFirst(MibDefinitions.TRAFFIC_STATUS), CalendarFormatter.toBoolean(false)), CalendarFormatter.toBoolean(false)), ConstantValue.EMPTY));
	}
}
