package wmt.common.framework;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import wmt.common.components.SoftwareBundle;

/**
 * The FTP control connection of a software transfer, to the server that holds the software for
 * the terminal: opened to a server's address on the FTP port, it gives the host and port that the
 * terminal is told to fetch the component from.
 */
public final class TransferSession
{
    /** The FTP control port. */
    private static final int FTP_PORT = 21;

    private final String name;

    private final SoftwareBundle component;

    private InetAddress remote;

    private Socket socket;

    public TransferSession(String name, SoftwareBundle component)
    {
        this.name = name;
        this.component = component;
    }

    /**
     * Connects to the server; a missing address or a refused connection throws a
     * SessionException whose reason says which.
     */
    public final synchronized void open(InetAddress address) throws SessionException
    {
        if (address == null)
            throw new SessionException("No server for the " + name + " session", "No server");
        try
        {
            socket = new Socket(address, FTP_PORT);
            remote = address;
        }
        catch (IOException e)
        {
            throw new SessionException(e.getMessage(), "Cannot connect to " + address.getHostAddress());
        }
    }

    public final synchronized void close()
    {
        if (socket == null)
            return;
        try
        {
            socket.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        socket = null;
    }

    /** The server's address, dotted; null until the session is opened. */
    public final synchronized String getHost()
    {
        return remote == null ? null : remote.getHostAddress();
    }

    public final int getPort()
    {
        return FTP_PORT;
    }

    public final String toString()
    {
        return name + " " + component;
    }
}
