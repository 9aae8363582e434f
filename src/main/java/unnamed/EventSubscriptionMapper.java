package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.Severity;

/**
 * Maps each event the terminal knows, by its instance, to an alarm with the event's name and the
 * severity configured for it. Events with no configured severity are left out.
 */
final class EventSubscriptionMapper implements Evaluator2
{
	private final Table knownEvents;
	private final Table severities;

	EventSubscriptionMapper(Table knownEvents, Table severities)
	{
		this.knownEvents = knownEvents;
		this.severities = severities;
	}

	public final Object evaluate(ValueSource2[] sources)
	{
		Map configured = new HashMap();
		for (int row = 0; row < severities.getRowCount(); row++)
		{
			configured.put(severities.getValue(row, Table.instanceColumn),
				severities.getValue(row, MibDefinitions.eventSeverityConfigured));
		}
		Map alarms = new HashMap();
		for (int row = 0; row < knownEvents.getRowCount(); row++)
		{
			Object instance = knownEvents.getValue(row, Table.instanceColumn);
			Object severity = configured.get(instance);
			if (severity instanceof IntHolder)
			{
				alarms.put(instance, new NamedAlarm(String.valueOf(knownEvents.getValue(row, MibDefinitions.eventName)),
					Severity.fromLevel(((IntHolder) severity).intValue())));
			}
		}
		return alarms;
	}
}
