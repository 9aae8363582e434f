/*
 * Any action event calls hideDialog on the calendar dialog given at construction, and does nothing
 * else.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExecuteActionListener
  implements ActionListener
{
  ExecuteActionListener(CalendarDialog actions)
  {
    this.owner = actions;
  }

  public final void actionPerformed(ActionEvent event) {
    this.owner.hideDialog();
  }

  private CalendarDialog owner;
}
