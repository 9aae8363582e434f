package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvokeActionListener
  implements ActionListener
{
  InvokeActionListener(ListActions actions)
  {
    this.owner = actions;
  }

  public final void actionPerformed(ActionEvent event) {
    // Same effect as ExecuteActionListener.
    this.owner.execute();
  }

  private ListActions owner;
}
