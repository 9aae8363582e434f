package wmt.common.app;

/**
 * Checks on the names the host table shows for its terminals.
 */
public final class PortUtils
{
    private PortUtils()
    {
    }

    /** True when the name is that of a maintenance port rather than of a radio. */
    public static boolean isMaintenancePort(final String name)
    {
        return name != null && name.toLowerCase().indexOf("maintenance") >= 0;
    }
}
