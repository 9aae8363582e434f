package unnamed;

/**
 * The events that the alarm flags of a service panel's tributaries are read from.
 */
final class AlarmSeverity
{
    private AlarmSeverity()
    {
    }

    /** The line events of a tributary, of any severity, as the line panels read them. */
    static final SourceDescriptor ANY = EventOidTable.typeA;
}
