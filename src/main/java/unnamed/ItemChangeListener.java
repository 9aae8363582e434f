/*
 * Forwards every item state change to CalendarPanel.timeZoneSelected for the panel given at
 * construction; the event is not read.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemChangeListener implements ItemListener {


 ItemChangeListener(CalendarPanel p) {
    this.owner = p;
  }

  public final void itemStateChanged(ItemEvent event) {
    CalendarPanel.timeZoneSelected(owner);
  }

  private CalendarPanel owner;
}
