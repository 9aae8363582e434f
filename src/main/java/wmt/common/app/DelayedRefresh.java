/*
 * Sleeps about one second on the running thread, then calls refresh on the owner; a failed or
 * interrupted sleep still leads to the refresh.
 */
package wmt.common.app;

final class DelayedRefresh
implements Runnable
{
    private RadioVersionReaderInternal owner;

    DelayedRefresh(final RadioVersionReaderInternal owner)
    {
        super();
        this.owner = owner;
    }

    public final void run()
    {
        try
        {
            Thread.sleep(1000L);
        }
        catch (Exception e)
        {
        }
        this.owner.refresh();
    }
}
