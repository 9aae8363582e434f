/*
 * Holds a RangeSynchronizer and passes each view interval straight to it.
 */
package unnamed;

import wmt.common.gui.views.Interval;

public class ViewDelegate
{
	final RangeSynchronizer delegate;

	public void forwardView(Interval range)
	{
		delegate.applyRange(range);
	}

	ViewDelegate(RangeSynchronizer range)
	{
		delegate = range;
	}
}
