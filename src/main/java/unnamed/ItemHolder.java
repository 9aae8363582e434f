/*
 * Wraps a BlockHistory, forwarding its size, block, count and listener methods unchanged, and adds
 * one ValueTracker per value of a SourceItem. reset clears the history and then every tracker,
 * while startTracking and stopTracking attach and detach the same NoOpCallback on all trackers.
 * The index is used only for the display name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ItemHolder implements CountedValueSource {
    private final int index;
    private Collection tasks = new ArrayList();
    /**
     * One monitor instance is shared by all trackers, so stopTracking removes exactly what
     * startTracking added.
     */
    private final portal.publishers.NoOpCallback monitor = new portal.publishers.NoOpCallback();
    private BlockHistory delegate;

    public ItemHolder(BlockHistory delegate, SourceItem item, int index) {
        super();
        this.delegate = delegate;
        this.index = index;
        collectTasks(item);
    }

    public int getItemCount() {
        return (delegate.getItemCount());
    }

    public int getStartIndex() {
        return (delegate.getStartIndex());
    }

    public int getEndIndex() {
        return (delegate.getEndIndex());
    }

    public int maxBlocks() {
        return (delegate.maxBlocks());
    }

    public Object getItem(int index) {
        return (delegate.getItem(index));
    }

    public void attach(Refreshable3 target) {
        delegate.attach(target);
    }

    public void detach(Refreshable3 target) {
        delegate.detach(target);
    }

    public boolean isActive() {
        return (delegate.isActive());
    }

    public int getCount() {
        return (delegate.getCount());
    }

    public void reset() {
        delegate.reset();
        for (Iterator itr = tasks.iterator(); itr.hasNext(); ) {
            ValueTracker task = (ValueTracker) itr.next();
            task.reset();
        }
    }

    public void startTracking() {
        for (Iterator itr = tasks.iterator(); itr.hasNext(); ) {
            ValueTracker task = (ValueTracker) itr.next();
            task.track(monitor);
        }
    }

    public void stopTracking() {
        for (Iterator itr = tasks.iterator(); itr.hasNext(); ) {
            ValueTracker task = (ValueTracker) itr.next();
            task.untrack(monitor);
        }
    }

    /** Starts tracking the item's values. */
    public void start() {
        startTracking();
    }

    /**
     * Clears the history and the trackers, so the item's values are gathered afresh: the call of
     * the panel's tertiary button (Clear, StopAllListener), which clears the counts.
     */
    public void stop() {
        reset();
    }

    /**
     * Stops tracking the item's values: the call of the panel's secondary button (Stop,
     * RepaintAllListener), which stops the counts.
     */
    public void refresh() {
        stopTracking();
    }

    public String toString() {
        // Example: index 3 appends " 3" to the localized label.
        return (LocalizedText.scalarTimelinePort.join(new String[0]) + " " + index);
    }

    /**
     * Two passes: the first finds the descriptor whose value is the same object as
     * DacPerformanceDataGrabber.lock and resolves it as the base value; if none exists no trackers
     * are made.
     */
    private void collectTasks(SourceItem source) {
        portal.publishers.ValueSource2 baseValue = null;
        for (Iterator itr2 = source.getItems().iterator(); itr2.hasNext(); ) {
            ValueDescriptor metadata = (ValueDescriptor) itr2.next();
            Object key = metadata.getValue();
            if (key == DacPerformanceDataGrabber.lock) {
                baseValue = source.getPublisher(metadata);
                break;
            }
        }
        if (baseValue == null)
            return;
        for (Iterator itr2 = source.getItems().iterator(); itr2.hasNext(); ) {
            ValueDescriptor metadata = (ValueDescriptor) itr2.next();
            Object key = metadata.getValue();
            // Every other descriptor becomes a tracker pairing the base value with its own
            // resolved value, keyed by the descriptor value and the item key; descriptors [lock,
            // a, b] give two trackers.
            if (key != DacPerformanceDataGrabber.lock) {
                portal.publishers.ValueSource2 logicModel = source.getPublisher(metadata);
                tasks.add(new ValueTracker(delegate, baseValue, logicModel, key,
                        source.getName()));
            }
        }
    }
}
