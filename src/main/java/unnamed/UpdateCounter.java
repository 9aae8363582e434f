package unnamed;

import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

/**
 * Counts the updates of a source and publishes the count after each one.
 */
final class UpdateCounter
{
	int count;
	private final PublishedValue published = new PublishedValue(new Integer(0));

	UpdateCounter(ValueSource2 source)
	{
		source.attach(new CounterIncrementTask(this));
	}

	/** Publishes the current count. */
	final void refresh()
	{
		published.publish(new Integer(count));
	}

	/** The published count of updates so far. */
	final ValueSource2 getCount()
	{
		return published;
	}
}
