package wmt.common.framework;

/**
 * Shared locations: prot0, the location of the first protection context.
 */
public final class Locations
{
    public static final Location prot0 = new NamedLocation(ContextId.prot0.toString());

    private Locations()
    {
    }
}
