package wmt.common.framework;

/**
 * Runs when the JVM exits: disconnects every session the connection manager holds, so the
 * terminals are left logged off.
 */
final class ShutdownTask implements Runnable
{
    private final ConnectionManager manager;

    ShutdownTask(ConnectionManager manager)
    {
        this.manager = manager;
    }

    public final void run()
    {
        manager.disconnectAll();
    }
}
