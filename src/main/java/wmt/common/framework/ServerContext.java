package wmt.common.framework;

/**
 * The web server of the terminal the program is connected to: the base URL that HTTP requests
 * to it start with, https when the connection uses SSL.
 */
public final class ServerContext
{
    private static final ServerContext instance = new ServerContext();

    private ServerContext()
    {
    }

    public static ServerContext getInstance()
    {
        return instance;
    }

    /** Such as "http://192.168.1.10"; null while no terminal is chosen. */
    public final String getBaseUrl()
    {
        String host = ServiceLocator.getInstance().getHostAddress();
        if(host == null)
            return null;
        return (ConnectionManager.getInstance().isConnectedSession() ? "https://" : "http://") + host;
    }
}
