package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Recovers the events a history reset hid when the button fires: the owner's model clears the
 * stored reset time.
 */
final class RefreshButtonListener implements ActionListener {
  private DetailsPanel owner;

  RefreshButtonListener(DetailsPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    owner.model.clearState();
  }
}
