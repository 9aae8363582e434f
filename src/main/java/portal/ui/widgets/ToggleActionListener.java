/*
 * Calls CalendarDialog.selectToday for its dialog on every action.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleActionListener
  implements ActionListener
{
  ToggleActionListener(CalendarDialog actions)
  {
    this.owner = actions;
  }

  public final void actionPerformed(ActionEvent event) {
    CalendarDialog.selectToday(this.owner);
  }

  private CalendarDialog owner;
}
