/*
 * Runs queued tasks one at a time, first in first out, on the thread that calls run, until that
 * thread is interrupted. enqueue adds a task under the lock and wakes the waiter.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

final class TaskQueueRunner implements Runnable {

	private final Object lock = new Object();
	private final List tasks = new LinkedList();

	public final void run() {
		while (!Thread.interrupted()) {
			try {
				Runnable runnable;
				synchronized (this.lock) {
					if (this.tasks.size() == 0) {
						this.lock.wait();
					}
					runnable = (Runnable)this.tasks.get(0);
					this.tasks.remove(0);
				}
				runnable.run();
			} catch (InterruptedException e) {
				return;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	public final void enqueue(Runnable runnable) {
		synchronized (this.lock) {
			this.tasks.add(runnable);
			this.lock.notifyAll();
		}
	}

	TaskQueueRunner() {
		this((byte)0);
	}

	private TaskQueueRunner(byte b) {
	}
}
