/*
 * Immutable name and severity pair used as an Expression; it is compared and hashed by its fields
 * through ReflectionUtil. The static create wires a SwitchPublisher from three sources: events
 * built by Factories with a RingFilter, an override table that EventSubscriptionMapper builds over
 * the EventsResource's known events, and an empty-map constant as the default.
 */
package unnamed;

import java.util.HashMap;

import portal.publishers.ConstantValue;
import portal.publishers.FunctionPublisher;
import portal.publishers.SwitchPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import wmt.common.framework.Severity;

public final class NamedAlarm implements Expression
{
	private final String _name;
	private final Severity _severity;

	public NamedAlarm(String p_name, Severity p_severity)
	{
		this._name = p_name;
		this._severity = p_severity;
	}

	public final String getName()
	{
		return this._name;
	}

	public final Severity getSeverity()
	{
		return this._severity;
	}

	public static ValueSource2 create(Scope scope)
	{
		ValueSource2 events = Factories.build(scope, new RingFilter());
		ValueSource2 overrides = createAlarmOverride(scope);
		ValueSource2 defaults = new ConstantValue(new HashMap(), (byte)0);

		return new SwitchPublisher(events, overrides, defaults);
	}

	private static ValueSource2 createAlarmOverride(Scope scope)
	{
		EventsResource eventsResource = new EventsResource(scope);
		Table knownEvents = eventsResource.getKnownEvents();
		Table publisher = eventsResource.getPublisher();
		return new FunctionPublisher(new EventSubscriptionMapper(knownEvents, publisher), publisher, knownEvents);
	}

	// drops the last byte
	static byte[] stripTrialingZero(byte[] bytes)
	{
		// Example: four bytes give a three-byte copy of the first three; an empty array makes the
		// size negative and throws NegativeArraySizeException.
		int idx = bytes.length-1;

	    byte[] results = new byte[idx];
	    System.arraycopy(bytes, 0, results, 0, bytes.length < idx ? bytes.length : idx);
	    return results;
	}

	public final boolean equals(Object object)
	{
		return ReflectionUtil.fieldsEqual(this, object);
	}

	public final int hashCode()
	{
		return ReflectionUtil.computeHashCode(this);
	}



}
