package wmt.common.framework;

/**
 * The definition of an event that the terminal reports, by its OID: the description shown for
 * it, its code, whether it is enabled, its severity, and the default description with which the
 * terminal itself reports it (null where none is known).
 */
public final class EventDefinition
{
    private final EventOID oid;

    private final String description;

    private final int code;

    private final boolean enabled;

    private final Severity severity;

    private final String defaultDescription;

    public EventDefinition(EventOID oid, String description, int code, boolean enabled, Severity severity, String defaultDescription)
    {
        this.oid = oid;
        this.description = description;
        this.code = code;
        this.enabled = enabled;
        this.severity = severity;
        this.defaultDescription = defaultDescription;
    }

    public final EventOID getOid()
    {
        return oid;
    }

    public final String getDescription()
    {
        return description;
    }

    public final String getDefaultDescription()
    {
        return defaultDescription;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final Severity getSeverity()
    {
        return severity;
    }

    public final String toString()
    {
        return oid + " " + description;
    }
}
