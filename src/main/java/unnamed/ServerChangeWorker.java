package unnamed;

import java.awt.EventQueue;

/**
 * Reloads every screen after the terminal's configuration was switched: started when the
 * terminal's last switch time changes, it hands the reload to the event thread. A reload still
 * waiting there is not queued a second time.
 */
final class ServerChangeWorker extends Thread
{
    private final GuiManager manager;

    ServerChangeWorker(GuiManager manager)
    {
        super("ServerChangeWorker");
        this.manager = manager;
        setDaemon(true);
    }

    public final void run()
    {
        synchronized (manager)
        {
            if (manager.refreshPending)
            {
                return;
            }
            manager.refreshPending = true;
        }
        EventQueue.invokeLater(new ReloadTask(manager));
    }

    /** Reloads the screens on the event thread, clearing the pending mark first. */
    private static final class ReloadTask implements Runnable
    {
        private final GuiManager manager;

        ReloadTask(GuiManager manager)
        {
            this.manager = manager;
        }

        public final void run()
        {
            synchronized (manager)
            {
                manager.refreshPending = false;
            }
            manager.refreshAll();
        }
    }
}
