/*
 * A result listener that passes each accepted interval straight to applyRange on the range
 * synchronizer it holds.
 */
package unnamed;

import wmt.common.gui.views.Interval;
import wmt.common.gui.views.ResultListener;

final class ViewDeleteForwarder implements ResultListener {
    private RangeSynchronizer target;

    ViewDeleteForwarder(RangeSynchronizer synchronizer) {
	this.target = synchronizer;
    }

    public final void accept(Interval interval) {
        this.target.applyRange(interval);
    }
}
