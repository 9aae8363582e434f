/*
 * Timer task whose `run` only queues a `RefreshRunnable2` on the Swing event thread, instead of
 * doing work on the timer's thread.
 */
package unnamed;

import java.awt.EventQueue;
import java.util.TimerTask;

final class DelayedRunTask extends TimerTask {

	final RefreshScheduler owner;

	DelayedRunTask(final RefreshScheduler refreshScheduler) {
		super();
		this.owner = refreshScheduler;
	}

	public final void run() {
		EventQueue.invokeLater(new RefreshRunnable2(this));
	}
}
