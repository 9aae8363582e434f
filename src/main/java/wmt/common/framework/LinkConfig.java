package wmt.common.framework;

/**
 * The configuration of a radio link against which a modulation's threshold is tested: the
 * standard the link follows, which picks the ETSI or the other entries of the unit's maximum
 * power table.
 */
public final class LinkConfig
{
    private final StandardType standard;

    /** A link whose standard the radio has not said. */
    public LinkConfig()
    {
        this(StandardType.unknown);
    }

    public LinkConfig(StandardType standard)
    {
        this.standard = standard;
    }

    public final StandardType getStandard()
    {
        return standard;
    }
}
