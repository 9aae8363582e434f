/*
 * Turns the first tracker event of type 2, 3, 4 or 5 into a single state transition on a
 * StatefulController, then ignores all later events.
 */
package unnamed;

/**
 * A <code>TrackerListener</code> that transitions a one-shot state when an
 * event arrives one time.
 */
final class OneShotTrackerListener implements wmt.common.framework.TrackerListener {
  /**
   * Whether this listener has handled an event yet.
   */
  private boolean fired;
  /**
   * The controller to fire the state in.
   */
  private StatefulController owner;
  /**
   * The event to fire
   */
  private final int eventCode;

  /**
   * @param owner
   *          the controller to fire the state of
   * @param eventCode
   *          the event code to fire when an event of type 2 or 3 is received
   */
  public OneShotTrackerListener(StatefulController owner, int eventCode) {
    this.owner = owner;
    this.fired = false;
    this.eventCode = eventCode;
  }

  /**
   * Disarms the listener without causing any transition.
   */
  public void markDone() {
    this.fired = true;
  }

  public boolean isDone() {
    return fired;
  }

  /**
   * {@inheritDoc}
   */
  public void trackerEventArrived(wmt.common.framework.TrackerEvent event) {
    if (fired)
      return;

    // Types 2 and 3 fire the configured event code, and types 4 and 5 fire code 1. Any other type
    // leaves the listener armed.
    if (event.getType() == 2 || event.getType() == 3) {
      // fired is set before the transition, so an event delivered during it is ignored.
      this.fired = true;
      StatefulController.applyTransition(owner, eventCode);
    } else if (event.getType() == 4 || event.getType() == 5) {
      this.fired = true;
      StatefulController.applyTransition(owner, 1);
    }
  }
}
