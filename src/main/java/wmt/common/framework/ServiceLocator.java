package wmt.common.framework;

import unnamed.DialogContext;
import unnamed.TerminalConnection;

/**
 * Finds, for services, the terminal the program is connected to: its address and the
 * connection that requests go over. It reads the ConnectionManager.
 */
public final class ServiceLocator
{
    private static final ServiceLocator instance = new ServiceLocator();

    private ServiceLocator()
    {
    }

    public static ServiceLocator getInstance()
    {
        return instance;
    }

    /** The connection to the current terminal, or null while it is not connected. */
    public final TerminalConnection getRequestChannel()
    {
        return ConnectionManager.getInstance().getSession();
    }

    /** The IP address of the current terminal as text, or null when there is none. */
    public final String getHostAddress()
    {
        DialogContext point = ConnectionManager.getInstance().getCurrentPoint();
        if(point == null)
            return null;
        return point.getName();
    }
}
