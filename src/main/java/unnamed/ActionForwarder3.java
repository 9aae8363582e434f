/*
 * Each action event, whatever it carries, makes the held FocusCheckBox notify its listeners.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder3 implements ActionListener
{
	private FocusCheckBox target;

	ActionForwarder3(final FocusCheckBox pFFocusCheckBox)
	{
		target = pFFocusCheckBox;
	}

	public final void actionPerformed(final ActionEvent aE)
	{
	 	target.notifyListeners();
	}
}
