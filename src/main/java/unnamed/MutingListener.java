/*
 * Wraps a refreshable listener so its refresh runs at once when no transaction is open, but is
 * queued at most once per transaction while one is open. Queues are kept per level in the current
 * TransactionManager, and the level comes from the delegate's count when the delegate is
 * Countable. Equality and hash follow only the delegate, so wrappers of equal delegates count as
 * one pending entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class MutingListener implements Refreshable3
{
    // Fields

    final Refreshable3 delegate;
    private final TransactionManager owner;

    // Constructors

    public MutingListener(Refreshable3 delegate, TransactionManager owner)
    {
        this.delegate = delegate;
        this.owner = owner;
    }

    // Methods

    public String toString()
    {
        return "muting(" + System.identityHashCode( delegate ) + ": "
               + delegate + ")";
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if ((o == null) || (getClass() != o.getClass()))
            return false;

        MutingListener that = (MutingListener) o;

        if (delegate != null ? !delegate.equals( that.delegate )
                : that.delegate != null)
            return false;

        return true;
    }

    public int hashCode()
    {
        return (delegate != null) ? delegate.hashCode() : 0;
    }

    public void getSources()
    {
        // Must run on the event thread before the current manager is read.
        TransactionManager.assertEventThread();

        TransactionManager current = TransactionManager.getCurrent();
        // A wrapper with an owner does nothing unless that owner is the current manager; a null
        // owner accepts any manager.
        if ((owner != null) && (owner != current))
            // Stray update; ignore...
            return;

        if (current.depth == 0)
        {
            // No transaction in progress...
            delegate.getSources();
            return;
        }

        if (!current.pending.contains( this ))
        {
            // Listener's not yet pending; add it...
            current.pending.add( this );

            // The delegate's level picks its queue...
            int level = (delegate instanceof Countable)
                    ? ((Countable) delegate).count()
                    : 0;

            // Insert the listener into the queue for its level...
            TransactionManager manager = TransactionManager.getCurrent();
            // Delegates that are not Countable use level 0; a level's list is created the first
            // time that level is seen.
            List queue = (List) manager.queues
                    .get( ValueHolder3.boxInt( level ) );
            if (queue == null)
            {
                queue = new ArrayList();
                manager.queues.put( ValueHolder3
                        .boxInt( level ), queue );
            }

            queue.add( this );
        }
    }
}
