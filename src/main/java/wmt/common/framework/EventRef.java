package wmt.common.framework;

/**
 * A reference to an event by its OID, as an alarm row holds it.
 */
public final class EventRef implements EventSource
{
    private final EventOID oid;

    public EventRef(EventOID oid)
    {
        this.oid = oid;
    }

    public final EventOID getOid()
    {
        return oid;
    }

    public final String toString()
    {
        return String.valueOf(oid);
    }
}
