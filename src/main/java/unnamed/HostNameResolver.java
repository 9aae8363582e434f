/*
 * A Runnable that looks up the server name for the connection's IP address, stores it in
 * session.name and publishes it in slot 0 of a shared array. The array must have at least one
 * element.
 */
package unnamed;

final class HostNameResolver implements Runnable {

    HostNameResolver(TerminalConnection terminalconnection,
                     String names[]) {
        session = terminalconnection;
        hostNames = names;
    }

    public final void run() {
        HostConnection hostconnection;
        // A name cached from earlier is published first, so readers see it while the lookup is in
        // progress.
        if (session.name != null)
            hostNames[0] = session.name;
        try {
            (hostconnection = new HostConnection(
                    session.ipAddress.getHostAddress())).evictCache();
            session.name = hostconnection.getServerName();
        } catch (Exception exception1) {
            session.name = null;
        }
        hostNames[0] = session.name;
    }

    private String hostNames[];
    private TerminalConnection session;
}
