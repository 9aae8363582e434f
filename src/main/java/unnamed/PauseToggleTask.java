package unnamed;

/**
 * With shown true, starts the pause animation and halts refreshing; with shown false, resumes only
 * if paused.
 */
final class PauseToggleTask implements Runnable {
	private boolean shown;
	private RefreshController owner;

	PauseToggleTask(final RefreshController owner, final boolean shown) {
		this.owner = owner;
		this.shown = shown;
	}

	public final void run() {
		if (owner.paused && !shown) {
			owner.animation.stop();
			owner.paused = false;
			owner.refreshTimer.restart();
		} else if (shown) {
			owner.animation.start();
			owner.paused = true;
			owner.refreshTimer.stop();
			// Reset so the next refresh starts from a clean baseline.
			owner.refresher.reset();
		}
	}
}
