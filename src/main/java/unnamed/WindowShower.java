/*
 * Runnable that shows the given tracker's dialog when run.
 */
package unnamed;

final class WindowShower implements Runnable
{
	private ProgressTracker target;

	WindowShower(ProgressTracker tracker)
	{
		target = tracker;
	}

	public final void run()
	{
		target.dialog.show();
	}
}
