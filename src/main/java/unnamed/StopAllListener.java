package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * When its action fires, stops every item of the owning button panel view in array order.
 */
final class StopAllListener implements ActionListener {
  StopAllListener(ButtonPanelView view) {
    owner = view;
  }

  public final void actionPerformed(ActionEvent event) {
    for(int i = 0; i<owner.items.length; i++)
      owner.items[i].stop();
  }

  private ButtonPanelView owner;
}
