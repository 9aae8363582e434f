package wmt.common.framework;

/**
 * The standard that a unit's TDM interfaces are built for: an ETSI unit, an ANSI unit, or
 * unspecified when the unit has no TDM interfaces or does not say.
 */
public final class TdmUnit
{
    public static final TdmUnit ETSI_UNIT = new TdmUnit("ETSI");
    public static final TdmUnit ANSI_UNIT = new TdmUnit("ANSI");
    public static final TdmUnit UNSPECIFIED = new TdmUnit("Unspecified");

    private final String name;

    private TdmUnit(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
