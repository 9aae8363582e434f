/*
 * Action listener bound to a settings panel; its handler ignores every event it receives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandler3 implements ActionListener
{
	private SettingsPanel12 frame;

	ActionHandler3(SettingsPanel12 aFrame)
	{
		frame = aFrame;
	}

	public void actionPerformed(ActionEvent anActionEvent)
	{
		// Intentionally does nothing.
	}
}
