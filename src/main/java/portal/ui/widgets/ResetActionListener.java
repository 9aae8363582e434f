/*
 * Calls CalendarDialog.acceptSelection for its dialog whenever an action fires.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetActionListener
  implements ActionListener
{
  ResetActionListener(CalendarDialog actions)
  {
    this.owner = actions;
  }

  public final void actionPerformed(ActionEvent event)
  {
    CalendarDialog.acceptSelection(this.owner);
  }

  private CalendarDialog owner;
}
