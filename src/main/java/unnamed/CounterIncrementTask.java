package unnamed;

/**
 * Adds one to the owner's counter and then refreshes it.
 */
final class CounterIncrementTask
    implements Refreshable3
{
	private UpdateCounter owner;
	
    CounterIncrementTask(UpdateCounter owner)
    {
		this.owner = owner;
    }

    public final void getSources()
    {
        owner.count++;
        owner.refresh();
    }
}
