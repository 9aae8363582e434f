/*
 * Runnable that queues a DeferredRefresh on the Swing event thread only when the owner's owner has
 * no refresh scheduled and is not closed.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class DeferredRefresh2 implements Runnable
{
    final String key;
    final StartupThread owner;

    DeferredRefresh2(final StartupThread owner, final String key)
    {
        super();
        this.owner = owner;
        this.key = key;
    }

    public final void run()
    {
        if (!this.owner.owner.refreshPending && !this.owner.owner.shuttingDown)
        {
            // The flag is set before invokeLater, so a second run before it is cleared queues
            // nothing.
            this.owner.owner.refreshPending = true;
            SwingUtilities.invokeLater(new DeferredRefresh(new PendingRefresh(this)));
        }
    }
}
