/*
 * Receives UDP datagrams on the owner's socket until interrupted. For each packet from source port
 * 26005 that the owner parses to a map, it adds a TerminalInfo built from the sender's IP and the
 * map's RadioName and RadioBadge. Timeouts just loop, and InterruptedIOException ends the loop.
 * Other per-packet errors are printed and skipped, and a failure outside the loop also notifies
 * the owner's listeners.
 */
package wmt.common.app;

import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.SocketTimeoutException;
import java.util.Map;

final class RadioDiscoveryListener
implements Runnable
{
    private WmtFinder owner;

    RadioDiscoveryListener(final WmtFinder owner)
    {
        super();
        this.owner = owner;
    }

    public final void run()
    {
        try
        {
            byte[] data = new byte[1522];
            // One packet and buffer serve every receive; larger datagrams are cut to the buffer's
            // length.
            DatagramPacket packet = new DatagramPacket(data, data.length);
            while (Thread.interrupted() == false)
            {
                try
                {
                    this.owner.socket.receive(packet);
                    // Copies only the bytes just received, so leftovers from an earlier, longer
                    // packet in the shared buffer never reach the parser.
                    byte[] nData = new byte[packet.getLength()];
                    System.arraycopy(packet.getData(), packet.getOffset(), nData, 0, packet.getLength());
                    if (packet.getPort() == 26005)
                    {
                        Map m;
                        if ((m = this.owner.parseRadioDiscoveryPacket(nData)) != null)
                        {
                            String ip = packet.getAddress().getHostAddress();
                            TerminalInfo info = new TerminalInfo(ip, (String)m.get("RadioName"), (String)m.get("RadioBadge"));
                            this.owner.addDeviceIfNotPresent(info);
                        }
                    }
                }
                catch (SocketTimeoutException ste)
                {
                }
                catch (InterruptedIOException e)
                {
                    break;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.owner.notifyListeners();
        }
    }

    private RadioDiscoveryListener(final WmtFinder owner, final byte marker)
    {
        this(owner);
    }
}
