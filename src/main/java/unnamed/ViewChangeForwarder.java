package unnamed;

import wmt.common.gui.views.BandListener;
import wmt.common.gui.views.Interval;

/**
 * Passes the zoomed range of a timeline panel to the synchronizer as its range.
 */
final class ViewChangeForwarder implements BandListener {
    private RangeSynchronizer target;

    ViewChangeForwarder(RangeSynchronizer synchronizer) {
	this.target = synchronizer;
    }

    public final void rangeChanged(Interval interval) {
        // Same call as the remove and delete forwarders.
        this.target.applyRange(interval);
    }
}
