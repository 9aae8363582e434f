/*
 * Broadcasts the session's local address once a second as a UDP datagram to the broadcast address
 * on port 26005, while the session's running flag stays true. The flag is read each pass, so a
 * stop is seen within about a second. Socket and other I/O errors are printed and end the thread;
 * an interrupt ends it quietly.
 */
package wmt.common.app;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.SocketException;

final class RadioIpBroadcaster
implements Runnable
{
    private BroadcastSession broadcaster;

    RadioIpBroadcaster(final BroadcastSession broadcaster)
    {
        super();
        this.broadcaster = broadcaster;
    }

    public final void run()
    {
        try
        {
            String magic = "BART\ufffd\ufffdRadioIp=\ufffd\ufffd"
                             + this.broadcaster.localAddress.getHostAddress()
                             + (char)0x00;
            // Encoded once, with the platform default charset, so the bytes sent depend on the
            // JVM's encoding.
            byte[] zMagic = magic.getBytes();

            while (this.broadcaster.running)
            {
                this.broadcaster.socket.send(new DatagramPacket(zMagic, zMagic.length, new InetSocketAddress(this.broadcaster.broadcastAddress, 26005)));
                Thread.sleep(1000L);
            }
        }
        catch (SocketException se)
        {
            se.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (InterruptedException ie)
        {
        }
    }
}
