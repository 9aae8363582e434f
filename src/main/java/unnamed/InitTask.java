package unnamed;

/**
 * Runs on the event thread once the controller is built: starts the timer that reports, until
 * the controller's models are ready, how many are still loading.
 */
final class InitTask implements Runnable {

	private final AppController owner;

	InitTask(final AppController owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.pollTimer.start();
	}
}
