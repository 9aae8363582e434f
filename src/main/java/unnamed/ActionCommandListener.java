/*
 * Forwards Swing action events to the launcher, turning each event's action command string into an
 * ItemType to launch.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.app.Launcher;

final class ActionCommandListener implements ActionListener
{

	public final void actionPerformed(ActionEvent event)
	{
		Launcher.launch(new ItemType(event.getActionCommand()));
	}
}
