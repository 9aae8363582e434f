package unnamed;

import java.util.List;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;

/**
 * One source of performance or status values, such as a port's counters: it names itself, gives
 * the value source and label of each of its value descriptors, and is activated, recalculated and
 * deactivated with the view that shows it. Its listeners hear of every change of its state.
 */
public interface SourceItem extends Observable
{
	String getName();

	/** The value descriptors of the source, in display order. */
	List getItems();

	/** The value source for the descriptor, or null when the source has none for it. */
	ValueSource2 getPublisher(ValueDescriptor descriptor);

	/** The label source for the descriptor. */
	ColoredLabelSource getProcessor(ValueDescriptor descriptor);

	/** The observable that changes whenever any of the source's inputs changes. */
	Observable getDescriptor();

	boolean isEnabled();

	boolean isRunning();

	boolean anyChanged();

	boolean evaluateAny();

	boolean allSatisfied();

	void activateAll();

	void deactivateAll();

	void resetAll();
}
