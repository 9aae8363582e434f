package unnamed;

import java.util.List;

import portal.publishers.Observable;
import portal.publishers.ValueSource2;

/**
 * One source of performance or status values, such as a port's counters: it names itself, gives
 * the value source and label of each of its value descriptors, and is started, refreshed and
 * stopped with the view that shows it. Its listeners hear of every change of its state.
 */
public interface SourceItem extends Observable
{
	String getName();

	/** The key the source is kept under, to tell its values apart from those of other sources. */
	Object getKey();

	/** The value descriptors of the source, in display order. */
	List getDescriptors();

	/** The value descriptors, as the grouping of sources reads them. */
	List getValueDescriptors();

	/** Every value source the source holds, in descriptor order. */
	List getAllItems();

	/** The value source for the descriptor, or null when the source has none for it. */
	ValueSource2 select(ValueDescriptor descriptor);

	/** The label source for the descriptor. */
	ColoredLabelSource selectKind(ValueDescriptor descriptor);

	/** The value source for the descriptor, as the table of values reads it. */
	ValueSource2 getValue(ValueDescriptor descriptor);

	/** The value source for the descriptor, as the trackers of values read it. */
	ValueSource2 resolveValue(ValueDescriptor descriptor);

	/** The color a cell of the descriptor is drawn in. */
	ColorSource getColorSource(ValueDescriptor descriptor);

	/** The observable that changes whenever any of the source's inputs changes. */
	Observable getCombined();

	/** The count the source's rates are taken over. */
	Observable getCounter();

	/** The scale the source's values are shown in. */
	Observable getScale();

	void init();

	void start();

	void refresh();

	void stop();

	void close();

	boolean isReady();

	boolean isEnabled();

	boolean isVisible();

	boolean isBusy();

	boolean isSynced();

	boolean isUnavailable();

	boolean isPassed();

	boolean hasAlarm();

	boolean hasPending();

	boolean hasFailed();

	boolean hasPaused();
}
