/*
 * A Runnable that looks up the pending PredicateValue for its ring, stores it as the task's
 * current publisher, and matches it against one, with BooleanResultSetters sharing the flags array
 * for success and failure.
 */
package unnamed;

import portal.publishers.PredicateValue;
import wmt.common.framework.ContextId;

final class ProtectionStarter
    implements Runnable
{

    private Boolean flags[];
    private ContextId ring;
    private DownloadTask owner;

    ProtectionStarter(DownloadTask prov, Boolean flags[], wmt.common.framework.ContextId c)
    {
        owner = prov;
        this.flags = flags;
        ring = c;
    }

    public final void run()
    {
        BooleanResultSetter failure = new BooleanResultSetter(owner, flags, false);
        try
        {
            owner.publisher = (PredicateValue)owner.pending.get(ring);
            owner.publisher.matches(IntHolder.ONE, new BooleanResultSetter(owner, flags, true), failure);
            // The timer starts only if matches returns without throwing.
            owner.timer.start();
        }
        catch(Throwable t)
        {
            // The failure setter is built before the try block so that it can still be used here.
            failure.getSources();
            t.printStackTrace();
        }
    }

}
