/*
 * Calls shutdown on the channel group each time an action event arrives. The action source passed
 * to the constructor is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Shuts down the channel group when the action fires.
final class ButtonActionListener2 implements ActionListener
{
	private ChannelGroup2 target;

	ButtonActionListener2(final ActionSource helper, final ChannelGroup2 pg)
	{
		target = pg;
	}

	public void actionPerformed(final ActionEvent ae)
	{
		target.shutdown();
	}
}
