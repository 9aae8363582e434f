/*
 * Switches StatusPanel2 between busy and idle states. When shown is true, it starts panels and
 * cursorManager and stops the timer. When shown is false and the panel is busy, it stops panels
 * and restarts the timer.
 */
package unnamed;

final class PauseToggleTask implements Runnable {
	private boolean shown;
	private StatusPanel2 owner;

	PauseToggleTask(final StatusPanel2 owner, final boolean shown) {
		this.owner = owner;
		this.shown = shown;
	}

	public final void run() {
		if (owner.busy && !shown) {
			owner.panels.stop();
			owner.busy = false;
			owner.timer.restart();
		} else if (shown) {
			owner.panels.start();
			owner.busy = true;
			owner.timer.stop();
			owner.cursorManager.start();
		}
	}
}
