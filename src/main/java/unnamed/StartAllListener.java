/*
 * When its action fires, starts every item of the owning button panel view in array order.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartAllListener implements ActionListener {
  StartAllListener(ButtonPanelView view) {
    owner = view;
  }

  public final void actionPerformed(ActionEvent event) {
    for(int i = 0; i<owner.items.length; i++)
      owner.items[i].start();
  }

  private ButtonPanelView owner;
}
