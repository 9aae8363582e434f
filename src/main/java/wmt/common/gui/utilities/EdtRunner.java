package wmt.common.gui.utilities;

import java.awt.EventQueue;

/**
 * Runs a task on the event dispatch thread: at once when called from it, otherwise queued.
 */
public final class EdtRunner
{
	private EdtRunner() {}

	public static void run(Runnable task)
	{
		if(EventQueue.isDispatchThread()) { task.run(); }
		else { EventQueue.invokeLater(task); }
	}
}
