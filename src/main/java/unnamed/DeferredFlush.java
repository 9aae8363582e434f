/*
 * A Runnable that syncs a ViewController2's display when run. It does so only if the controller's
 * visible flag is false at that moment, not when the task was created.
 */
package unnamed;

/**
 * Syncs the display of a <code>ViewController2</code> when it is not visible.
 */
final class DeferredFlush implements Runnable {
  /**
   * The controller to sync.
   */
  private ViewController2 target;

  /**
   * Creates a new DeferredFlush.
   */
  DeferredFlush(ViewController2 target) {
    this.target = target;
  }

  /**
   * {@inheritDoc}
   */
  public void run() {
    if (!target.visible) {
      target.syncDisplay();
    }
  }
}
