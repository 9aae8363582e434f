/*
 * Forwards every change event to CalendarPanel.timeEdited for the panel given at construction; the
 * event is not read.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StateChangeListener implements ChangeListener {


  StateChangeListener(CalendarPanel p) {
    this.owner = p;
  }

  public final void stateChanged(ChangeEvent e) {
    CalendarPanel.timeEdited(owner);
  }

  private CalendarPanel owner;
}
