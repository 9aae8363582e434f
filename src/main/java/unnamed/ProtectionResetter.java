/*
 * A Runnable that looks up the pending PredicateValue for its ring, stores it as the task's
 * current publisher, and matches it against zero with callbacks that do nothing. Any throwable is
 * printed and not rethrown.
 */
package unnamed;

import portal.publishers.NoOpCallback;
import portal.publishers.PredicateValue;
import wmt.common.framework.ContextId;

final class ProtectionResetter
    implements Runnable
{

    private ContextId ring;
    private DownloadTask owner;

    ProtectionResetter(DownloadTask prov, ContextId c)
    {
        owner = prov;
        ring = c;
    }

    public final void run()
    {
        try
        {
            owner.publisher = (PredicateValue)owner.pending.get(ring);
            owner.publisher.matches(IntHolder.ZERO, new NoOpCallback(), new NoOpCallback());
        }
        catch(Throwable t)
        {
            t.printStackTrace();
        }
    }

}
