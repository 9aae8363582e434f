package wmt.common.app;

/**
 * Checks on the hosts the host table shows for its terminals.
 */
public final class PortUtils
{
    private PortUtils()
    {
    }

    /** The address a terminal answers on at its maintenance port, where discovery probes. */
    static final String MAINTENANCE_ADDRESS = "192.168.255.225";

    /** True when the host is a terminal's maintenance port rather than its network address. */
    public static boolean isMaintenancePort(final String host)
    {
        return MAINTENANCE_ADDRESS.equals(host);
    }
}
