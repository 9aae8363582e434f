package unnamed;

import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The events a terminal reports and how they are configured there: the known events with their
 * names, and the severity configured for each, one row per event in both tables.
 */
final class EventsResource
{
	private final Table knownEvents;
	private final Table publisher;

	EventsResource(Scope scope)
	{
		// One list of both, as the alarm I/O channels read them (PackedRecordSource): the scope's
		// cache fetches an object of a context under one query only.
		knownEvents = scope.queryList(new ObjectDef[] { MibDefinitions.eventName, MibDefinitions.eventSeverityConfigured });
		publisher = knownEvents;
	}

	/** The events the terminal knows, named in the eventName column. */
	public final Table getKnownEvents()
	{
		return knownEvents;
	}

	/** The severity configured for each event, in the eventSeverityConfigured column. */
	public final Table getPublisher()
	{
		return publisher;
	}
}
