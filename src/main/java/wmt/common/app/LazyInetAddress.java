/*
 * Resolves a host name to an InetAddress on the first getAddress call and caches the outcome; the
 * private lock makes concurrent first callers resolve only once. A failed lookup is cached too, so
 * the address stays null and later calls return null without retrying.
 */
package wmt.common.app;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class LazyInetAddress
{
    private final Object lock;
    private final String host;
    private boolean resolved;
    private InetAddress address;

    public LazyInetAddress(final AddressResolver resolver, final String host)
    {
        super();
        this.lock = new Object();
        this.host = host;
    }

    public final InetAddress getAddress()
    {
        synchronized (this.lock)
        {
            if (this.resolved == false)
            {
                try
                {
                    this.address = InetAddress.getByName(this.host);
                }
                catch (UnknownHostException uhe)
                {
                }
                this.resolved = true;        
            }
        }
        return this.address;
    }
}
