/*
 * Thread whose run only schedules a RunnableAdapter built around itself on the Swing event thread;
 * the package-visible fields carry the owner, name and data for that later work.
 */
package unnamed;

import javax.swing.SwingUtilities;

final class DeferredUpdateThread extends Thread
{
	final String name;
	final Refreshable3 data;
	final GuiManager owner;

	public DeferredUpdateThread(GuiManager owner, String name, Refreshable3 data)
	{
		super();
		this.owner = owner;
		this.name = name;
		this.data = data;
	}

	public final void run()
	{
		SwingUtilities.invokeLater(new RunnableAdapter(this));
	}
}
