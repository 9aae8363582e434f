/*
 * A result listener that passes each accepted interval straight to applySelection on the range
 * synchronizer.
 */
package unnamed;

import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ResultListener;

final class ViewAddForwarder implements ResultListener {
    private RangeSynchronizer target;

    ViewAddForwarder(RangeSynchronizer synchronizer) {
	this.target = synchronizer;
    }

    public final void accept(Interval interval) {
	this.target.applySelection(interval);
    }
}
