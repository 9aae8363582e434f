/*
 * Handles an action event by having TimerIntervalPanel store the selected interval of the panel
 * this listener was built with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClickListener implements ActionListener
{
	private TimerIntervalPanel intervalPanel;

	ClickListener(TimerIntervalPanel intervalPanel) {
		this.intervalPanel = intervalPanel;
	}

	public final void actionPerformed(ActionEvent e) {
		TimerIntervalPanel.storeSelectedInterval(intervalPanel);
	}
}
