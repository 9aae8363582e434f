/*
 * Counts one finished task on the dispatcher and then asks it to check for completion, so the
 * check sees the new count.
 */
package unnamed;

final class CounterIncrementTask
    implements Refreshable3
{
	private EventDispatcher2 owner;
	
    CounterIncrementTask(EventDispatcher2 owner)
    {
		this.owner = owner;
    }

    public final void getSources()
    {
        owner.completed++;
        owner.checkCompletion();
    }
}
