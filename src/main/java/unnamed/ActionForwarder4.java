/*
 * Action listener that ignores the event details and toggles the blinking indicator's icon, so
 * each fired action flips the icon once.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder4 implements ActionListener
{

	public final void actionPerformed(
		@SuppressWarnings("unused") final ActionEvent event)
	{
		this.target.toggleIcon();
	}

	ActionForwarder4(
		final BlinkingStatusIndicator indicator)
	{
		super();
		this.target = indicator;
	}

	private BlinkingStatusIndicator target;
}
