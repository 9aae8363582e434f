/*
 * Records tracker events as two flags: types 2 and 3 set active and completed, and types 4 and 5
 * set active but not completed. Any other type leaves both flags as they are, and both start
 * false.
 */
package unnamed;

final class TrackerState implements wmt.common.framework.TrackerListener {


  public final void trackerEventArrived(wmt.common.framework.TrackerEvent e) {

    if ((e.getType() == 2) || (e.getType() == 3)) {
      active = true;
      completed = true;
    }
    else if ((e.getType() == 4) || (e.getType() == 5)) {
      active = true;
      completed = false;
    } 
  }

  public final boolean isActive() {
    return active;
  }

  public final boolean isCompleted() {
    return completed;
  }

  private boolean active;
  private boolean completed;
}
