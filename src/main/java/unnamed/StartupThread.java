/*
 * Only posts a DeferredRefresh2 carrying the localized thread-name text onto the Swing event
 * thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class StartupThread extends Thread
{
	final GuiManager owner;
	/** The manager whose screens the posted refresh brings up to date: the owner itself. */
	final GuiManager view;

	StartupThread(GuiManager owner)
	{
		this.owner = owner;
		this.view = owner;
	}

	public final void run()
	{
		String text = MessageText.threadName.join(new String[0]);
		SwingUtilities.invokeLater(new DeferredRefresh2(this, text));
	}
}
