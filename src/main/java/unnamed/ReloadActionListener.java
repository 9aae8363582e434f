/*
 * Forwards every action event to CalendarPanel.yearSelected for the panel given at construction;
 * the event is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadActionListener implements ActionListener {


  ReloadActionListener(CalendarPanel p) {
    this.owner = p;
  }

  public final void actionPerformed(ActionEvent e) {
    CalendarPanel.yearSelected(owner);
  }

  private CalendarPanel owner;
}
