package wmt.common.app;

import java.net.InetAddress;
import java.util.HashSet;
import java.util.Set;

/**
 * Serialises the opening of connections to one terminal: while one caller holds the session
 * of an address, others that acquire it wait until it is released.
 */
public final class AppSession {

    private static final Set busy = new HashSet();

    private final InetAddress address;

    public AppSession(InetAddress address) {
        this.address = address;
    }

    public final void acquire() throws InterruptedException {
        synchronized (busy) {
            while (busy.contains(address)) {
                busy.wait();
            }
            busy.add(address);
        }
    }

    public final void release() {
        synchronized (busy) {
            busy.remove(address);
            busy.notifyAll();
        }
    }
}
