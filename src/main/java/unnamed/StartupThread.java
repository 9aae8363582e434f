/*
 * Only posts a DeferredRefresh2 carrying the localized thread-name text onto the Swing event
 * thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class StartupThread extends Thread
{
	final GuiManager owner;

	StartupThread(GuiManager owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		String text = MessageText.threadName.join(new String[0]);
		SwingUtilities.invokeLater(new DeferredRefresh2(this, text));
	}
}
