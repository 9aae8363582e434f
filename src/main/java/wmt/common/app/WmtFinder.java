package wmt.common.app;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DialogContext;

/**
 * Finds radio terminals on the network for the start-up dialog. It sends discovery packets to
 * UDP port 26005 of the probe address (PollingLoop, more and more seldom), listens for the
 * replies (RadioDiscoveryListener) and tells its listeners of each terminal found once.
 * A discovery packet is "BART" then "RadioDiscover" and a zero byte; a reply is "BART" then
 * zero-terminated key=value fields, of which RadioName and RadioBadge are read. The system
 * property wmt.discovery.host, when set, replaces the probe address.
 */
public final class WmtFinder {

    static final int DISCOVERY_PORT = 26005;
    static final String MAGIC = "BART";

    DatagramSocket socket;
    int replyCount;

    private final DialogContext target;
    private final List listeners = new ArrayList();
    private final List found = new ArrayList();
    private Thread poller;
    private Thread receiver;

    public WmtFinder(DialogContext target) {
        String host = System.getProperty("wmt.discovery.host");
        this.target = host == null || host.trim().length() == 0 ? target : new DialogContext(host);
    }

    public final synchronized void addListener(DiscoveryCallback listener) {
        listeners.add(listener);
    }

    /** Opens the socket and starts sending and listening; a second start does nothing. */
    public final synchronized void start() {
        if (poller != null) {
            return;
        }
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(1000);
        } catch (SocketException e) {
            e.printStackTrace();
            notifyListeners();
            return;
        }
        replyCount = 0;
        poller = new Thread(new PollingLoop(this), "WmtFinder poll");
        receiver = new Thread(new RadioDiscoveryListener(this), "WmtFinder receive");
        poller.setDaemon(true);
        receiver.setDaemon(true);
        poller.start();
        receiver.start();
    }

    public final synchronized void stop() {
        if (poller == null) {
            return;
        }
        poller.interrupt();
        receiver.interrupt();
        try {
            // The listener sees the interrupt when its receive times out; the socket is closed
            // after it ends, as a receive on a closed socket fails.
            receiver.join(2L * socket.getSoTimeout());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (SocketException e) {
        }
        socket.close();
        poller = null;
        receiver = null;
    }

    /** Sends again at the quickest pace, as when the user is at the dialog. */
    public final void resetReplyCount() {
        replyCount = 0;
    }

    final void sendDiscoveryPacket() throws IOException {
        InetAddress address = target.getAddress();
        if (address == null) {
            return;
        }
        byte[] data = (MAGIC + "RadioDiscover\0").getBytes("US-ASCII");
        socket.send(new DatagramPacket(data, data.length, address, DISCOVERY_PORT));
    }

    /** The fields of a reply, or null when the data is not a reply. */
    final Map parseRadioDiscoveryPacket(byte[] data) throws UnsupportedEncodingException {
        String text = new String(data, "US-ASCII");
        if (!text.startsWith(MAGIC)) {
            return null;
        }
        Map fields = new HashMap();
        String[] parts = text.substring(MAGIC.length()).split("\0");
        for (int i = 0; i < parts.length; i++) {
            int equals = parts[i].indexOf('=');
            if (equals > 0) {
                fields.put(parts[i].substring(0, equals), parts[i].substring(equals + 1));
            }
        }
        return fields.containsKey("RadioName") ? fields : null;
    }

    /** Tells the listeners of a terminal not found before. */
    final void addDeviceIfNotPresent(TerminalInfo info) {
        DiscoveryCallback[] targets;
        synchronized (this) {
            if (found.contains(info)) {
                return;
            }
            found.add(info);
            targets = (DiscoveryCallback[])listeners.toArray(new DiscoveryCallback[0]);
        }
        for (int i = 0; i < targets.length; i++) {
            targets[i].terminalFound(info);
        }
    }

    /** Tells the listeners that discovery failed. */
    final void notifyListeners() {
        DiscoveryCallback[] targets;
        synchronized (this) {
            targets = (DiscoveryCallback[])listeners.toArray(new DiscoveryCallback[0]);
        }
        for (int i = 0; i < targets.length; i++) {
            targets[i].discoveryError();
        }
    }
}
