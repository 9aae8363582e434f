package unnamed;

/**
 * The LED status for an encoding that none of the status constants covers: such a LED is shown as
 * unavailable.
 */
final class EnumEntryFactory implements ItemSource4
{
    public final EnumBase itemAt(final int encoding)
    {
        return LedStatus.UNAVAILABLE;
    }
}
