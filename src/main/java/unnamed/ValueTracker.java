package unnamed;

import java.util.Arrays;

import portal.publishers.NoOpCallback;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

/**
 * Follows one value of a source item against the item's base value and puts the rate of change
 * of each new sample into a block history, under the value's key and the item's key.
 */
final class ValueTracker
{
	/** The history that receives the rates. */
	final BlockHistory store;
	/** The base value that the rate is measured against. */
	final ValueSource2 primary;
	/** The value whose rate is measured. */
	final ValueSource2 secondary;
	/** Runs the rate updater while tracking, and tells its own listeners of each new rate. */
	final PublishedValue listeners;
	/** The previous sample of the base value, null before the first one. */
	IntHolder total;
	/** The previous sample of the value, null before the first one. */
	IntHolder current;
	/** The base value of the first rate. */
	IntHolder base;

	ValueTracker(BlockHistory store, ValueSource2 primary, ValueSource2 secondary, Object key, Object itemKey)
	{
		this.store = store;
		this.primary = primary;
		this.secondary = secondary;
		Object target = Arrays.asList(new Object[] { key, itemKey });
		store.track(target);
		listeners = new PublishedValue(new Observable[] { primary, secondary }, new RateUpdater(this, target));
	}

	/** Forgets the samples taken, so the next one only seeds the rate again. */
	final void reset()
	{
		total = null;
		current = null;
		base = null;
	}

	/** Starts taking samples for as long as the monitor is attached. */
	final void track(NoOpCallback monitor)
	{
		listeners.attach(monitor);
	}

	final void untrack(NoOpCallback monitor)
	{
		listeners.detach(monitor);
	}
}
