/*
 * Passes every ChangeEvent it receives, together with its owning SpinnerUnitEditor, to the static
 * SpinnerUnitEditor.updateFromSpinner.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeForwarder3 implements ChangeListener
{
	private SpinnerUnitEditor owner;

	StateChangeForwarder3(SpinnerUnitEditor model)
	{
		owner = model;
	}

	public final void stateChanged(ChangeEvent e)
	{
		SpinnerUnitEditor.updateFromSpinner(owner, e);
	}

}
