package unnamed;

import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ViewListener;

/**
 * Passes view add events to the synchronizer as a selection.
 */
final class ViewAddForwarder implements ViewListener {
    private RangeSynchronizer target;

    ViewAddForwarder(RangeSynchronizer synchronizer) {
	this.target = synchronizer;
    }

    public final void handleEvent(Interval interval) {
	// Same handling as the event and update forwarders.
	this.target.applySelection(interval);
    }
}
