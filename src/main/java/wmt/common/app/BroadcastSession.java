package wmt.common.app;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * A run of announcements of this machine's address to a broadcast address: the socket they go
 * out on and the flag that keeps RadioIpBroadcaster sending.
 */
final class BroadcastSession
{
    final InetAddress localAddress;
    final InetAddress broadcastAddress;
    DatagramSocket socket;
    volatile boolean running;

    BroadcastSession(final InetAddress localAddress, final InetAddress broadcastAddress)
    {
        super();
        this.localAddress = localAddress;
        this.broadcastAddress = broadcastAddress;
    }

    /** Opens the socket and starts announcing; a second start does nothing. */
    final synchronized void start() throws SocketException
    {
        if (this.running)
        {
            return;
        }
        this.socket = new DatagramSocket();
        this.socket.setBroadcast(true);
        this.running = true;
        Thread t = new Thread(new RadioIpBroadcaster(this), "RadioIpBroadcaster");
        t.setDaemon(true);
        t.start();
    }

    final synchronized void stop()
    {
        this.running = false;
        if (this.socket != null)
        {
            this.socket.close();
        }
    }
}
