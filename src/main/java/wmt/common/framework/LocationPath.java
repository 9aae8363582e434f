package wmt.common.framework;

/**
 * Turns a location into the context its path names, as contexts are parsed from.
 */
public final class LocationPath
{
    private LocationPath()
    {
    }

    public static ContextId from(Location location)
    {
        return location.getContextId();
    }
}
