/*
 * Forwards every action event to CalendarPanel.monthSelected for the panel given at construction;
 * the event is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyActionListener2 implements ActionListener {


  ApplyActionListener2(CalendarPanel p) {
    this.owner = p;
  }

  public final void actionPerformed(ActionEvent e) {
    CalendarPanel.monthSelected(owner);
  }

  private CalendarPanel owner;
}
