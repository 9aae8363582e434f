/*
 * Any action event calls hideDialog on the calendar dialog it was built with.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvokeActionListener
  implements ActionListener
{
  InvokeActionListener(CalendarDialog actions)
  {
    this.owner = actions;
  }

  public final void actionPerformed(ActionEvent event) {
    this.owner.hideDialog();
  }

  private CalendarDialog owner;
}
