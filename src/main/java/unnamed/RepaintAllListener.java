/*
 * On each action, calls refresh on every element of the container's items array in index order,
 * reading the field again on each pass.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RepaintAllListener implements ActionListener {


  RepaintAllListener(ButtonPanelView container) {
    this.container = container;
  }

  public final void actionPerformed(ActionEvent e) {
    for (int i = 0; i < container.items.length; i++) {
      (container.items[i]).refresh();
    }
  }

  private ButtonPanelView container;
}
