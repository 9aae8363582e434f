package unnamed;

final class HostNameResolver implements Runnable {

    HostNameResolver(TerminalConnection terminalconnection,
                     String names[]) {
        session = terminalconnection;
        hostNames = names;
    }

    public final void run() {
        HostConnection hostconnection;
        if (session.serverName != null)
            hostNames[0] = session.serverName;
        try {
            (hostconnection = new HostConnection(
                    session.ipAddress.getHostAddress())).evictCache();
            session.serverName = hostconnection.getServerName();
        } catch (Exception exception1) {
            session.serverName = null;
        }
        hostNames[0] = session.serverName;
    }

    private String hostNames[];
    private TerminalConnection session;
}
