package wmt.common.framework;

import unnamed.DialogContext;

/**
 * The client side of the program's connection: the terminal it serves, as the ConnectionManager
 * holds it.
 */
public final class ClientContext
{
    private static final ClientContext instance = new ClientContext();

    private ClientContext()
    {
    }

    public static ClientContext getInstance()
    {
        return instance;
    }

    /** The terminal the program is connected to, or null while none is chosen. */
    public final DialogContext getServer()
    {
        String host = ServiceLocator.getInstance().getHostAddress();
        if(host == null)
            return null;
        return new DialogContext(host);
    }
}
