/*
 * Tests one alarm event on an AlarmEventMonitor, optionally inverted.
 */
package unnamed;

import wmt.common.framework.EventOID;

public class EventCondition
{

	public boolean isSatisfied()
	{
		boolean active;
		// An unavailable owner or an event with no alarm definition counts as inactive.
		if(!AlarmEventMonitor.isUnavailable(owner) && AlarmEventMonitor.hasAlarmDefinition(owner, event))
			active = AlarmEventMonitor.isAlarmActive(owner, event);
		else
			active = false;
		// XOR with negated: with negated true, an inactive alarm gives true and an active one
		// gives false.
		return active ^ negated;
	}

	EventCondition(AlarmEventMonitor monitor, EventOID oid, boolean negate)
	{
		super();
		owner = monitor;
		event = oid;
		negated = negate;
	}

	final EventOID event;
	final boolean negated;
	final AlarmEventMonitor owner;
}
