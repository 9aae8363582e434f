/*
 * Refresh callback that makes its LazyPublisher re-evaluate by calling refresh each time
 * getSources is invoked.
 */
package portal.publishers;

import unnamed.Refreshable3;

final class DeferredFlushCallback implements Refreshable3
{
    private LazyPublisher owner;
    DeferredFlushCallback(LazyPublisher owner)
    { this.owner = owner; }

    public final void getSources()
    {
        owner.refresh();
    }
}
