package unnamed;

import wmt.common.gui.views.ResultListener;
import wmt.common.gui.views.Interval;

/**
 * Passes the zoomed range of a timeline panel to the synchronizer as its range.
 */
final class ViewChangeForwarder implements ResultListener {
    private RangeSynchronizer target;

    ViewChangeForwarder(RangeSynchronizer synchronizer) {
	this.target = synchronizer;
    }

    public final void accept(Interval interval) {
        // Same call as the remove and delete forwarders.
        this.target.applyRange(interval);
    }
}
