package wmt.common.framework;

/**
 * Whether a feature is supported in full (the default), limited or not supported. The constants are compared by identity.
 */
public final class FlagState implements ItemType
{
    public static final FlagState DEFAULT = new FlagState("Default");

    public static final FlagState LIMITED = new FlagState("Limited");

    public static final FlagState NOT_SUPPORTED = new FlagState("Not supported");

    private final String name;

    private FlagState(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    /**
     * The support state of the own item paired with the partner.
     */
    public final String describe(String partner, String own)
    {
        return name + ": " + own + ", " + partner;
    }

    public final String toString()
    {
        return name;
    }
}
