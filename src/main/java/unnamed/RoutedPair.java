/*
 * Presents two source items as one. Value and label lookups go to the first item unless it returns
 * no value source for the descriptor, and then the second item answers. Lifecycle calls go to both
 * items, first then second, and the status queries join the two answers with and/or. Two
 * PublishedValue instances hold the shared state. inputs watches both items' combined observables
 * and is what getDescriptor returns. outputs watches the items themselves and carries outside
 * listeners, so isActive reports whether outputs is active.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

// Combines two source items, preferring the first one where it has a value.
public final class RoutedPair implements SourceItem
{
	private final SourceItem left;
	private final SourceItem right;
	final PublishedValue inputs;   // Combines the observables of both items.
	final PublishedValue outputs; // Combines both items themselves.
	/**
	 * Both listeners are created in field initializers, which run before the constructor body, so
	 * they exist when inputs and outputs are built from them.
	 */
	private final Refreshable3 inputListener = new ViewRefresher2(this);
	private final Refreshable3 outputListener = new HostRefresher(this);

	public RoutedPair(final SourceItem first, final SourceItem second)
	{
		left = first;
		right = second;

		// Both arguments must be non-null; a null item throws NullPointerException here when
		// getDescriptor is called on it.
		inputs = new PublishedValue(new Observable[] { left.getDescriptor(), right.getDescriptor() }, inputListener);
		outputs = new PublishedValue(new Observable[] { left, right }, this.outputListener);
	}

	public String getName()
	{
		// The name comes from the first item only, even when most values are served by the second.
		return left.getName();
	}

	public boolean isEnabled()
	{
		return left.isEnabled() && right.isEnabled();
	}

	// Selects the value source from the chosen item.
	public ValueSource2 getPublisher(final ValueDescriptor we)
	{
		// pick already calls left.getPublisher, so when the left item is chosen it is asked for the same
		// descriptor twice.
		final SourceItem slot = pick(we);

		return slot.getPublisher(we);
	}

	// Selects the item that provides the value source.
	private SourceItem pick(final ValueDescriptor we)
	{
		// The choice is made per descriptor, so one pair can serve some values from left and
		// others from right. getPublisher and getProcessor both route by the value source, so a label
		// always comes from the item whose value is used.
		return left.getPublisher(we) == null ? right : left; // Falls back to right when left has no value.
	}

	// Selects the label source from the chosen item.
	public ColoredLabelSource getProcessor(final ValueDescriptor we)
	{
		final SourceItem slot = pick(we);

		return slot.getProcessor(we);
	}

	// Returns the items of both sources in a new list.
	public List getItems()
	{
		// The left list is copied so the addAll below never changes the list left returned; the
		// result holds left's items, then right's.
		final List first = new ArrayList<>(left.getItems());
		final List second = right.getItems();

		first.addAll(second);
		return first;
	}

	public void activateAll()
	{
		left.activateAll();
		right.activateAll();
	}

	public void deactivateAll()
	{
		left.deactivateAll();
		right.deactivateAll();
	}

	public void resetAll()
	{
		left.resetAll();
		right.resetAll();
	}

	public boolean anyChanged()
	{
		return left.anyChanged() || right.anyChanged();
	}

	public boolean evaluateAny()
	{
		return left.evaluateAny() || right.evaluateAny();
	}

	public boolean isRunning()
	{
		return left.isRunning() || right.isRunning();
	}

	public Observable getDescriptor()
	{
		return inputs;
	}

	public boolean allSatisfied()
	{
		return left.allSatisfied() && right.allSatisfied();
	}

	public void attach(final Refreshable3 m)
	{
		outputs.attach(m);
	}

	public void detach(final Refreshable3 m)
	{
		outputs.detach(m);
	}

	public boolean isActive()
	{
		return outputs.isActive();
	}
}
