/*
 * Change listener that, on every change, copies the range of the dialog's rule table model value
 * into the dialog's change relay.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class RangeChangeListener implements ChangeListener
{
	private PropertyDialog frame;

	RangeChangeListener(PropertyDialog dialog)
	{
		frame = dialog;
	}

	public final void stateChanged(ChangeEvent changeevent)
	{
		frame.changeRelay.update(((ValueRange) frame.ruleTable.getModel().getValue()).getRange());
	}
}
