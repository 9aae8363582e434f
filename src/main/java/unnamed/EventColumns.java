package unnamed;

import portal.publishers.Column;
import portal.publishers.NamedColumn;

/**
 * The columns of an event row: the event's state (pending, active, lock and so on), its source,
 * the key a lock event locks, the event's id and the key its release acknowledges.
 */
final class EventColumns {

    /** The EventState of the event. */
    static final Column titleColumn = new NamedColumn("eventState", false);

    /** The EventSource the event comes from. */
    static final Column severityColumn = new NamedColumn("eventSource", false);

    /** The key, as an Integer, that a lock event locks. */
    static final Column stateColumn = new NamedColumn("lockKey", false);

    /** The EventId of the event. */
    static final Column idColumn = new NamedColumn("eventId", false);

    /** The key, as an Integer, that the event acknowledges. */
    static final Column ackColumn = new NamedColumn("ackKey", false);

    private EventColumns() {
    }
}
