package unnamed;

import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ViewListener;

/**
 * Passes view remove events to the synchronizer as a range.
 */
final class ViewRemoveForwarder implements ViewListener {
    private RangeSynchronizer target;

    ViewRemoveForwarder(RangeSynchronizer synchronizer) {
	this.target = synchronizer;
    }

    public final void handleEvent(Interval interval) {
        // Uses applyRange, unlike the selection forwarders.
        this.target.applyRange(interval);
    }
}
