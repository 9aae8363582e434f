/*
 * Wakes every thread waiting on the owner terminal's lock; notifyAll requires holding that
 * monitor, hence the synchronized block.
 */
package wmt.common.app;

final class MonitorNotifier
implements Runnable
{
    private TerminalTrackerListener owner;
    
    MonitorNotifier(final TerminalTrackerListener owner)
    {
        super();
        this.owner = owner;
    }

    public final void run()
    {
        synchronized (this.owner.terminal.lock)
        {
            this.owner.terminal.lock.notifyAll();
        }
    }
}
