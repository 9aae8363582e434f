/*
 * For the task's owner, renews the pending refresh and then clears the dispatching flag.
 */
package unnamed;

final class RefreshRunnable2
    implements Runnable
{
    private DelayedRunTask state;
    
    RefreshRunnable2(DelayedRunTask task)
    {
        state = task;
    }
   
    public final void run()
    {
        RefreshScheduler.renewPending(state.owner);
        RefreshScheduler.setDispatching(state.owner, false);
    }
}
