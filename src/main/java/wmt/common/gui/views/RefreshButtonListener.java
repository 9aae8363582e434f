package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the owner's model when the button fires.
 */
final class RefreshButtonListener implements ActionListener {
  private DetailsPanel owner;

  RefreshButtonListener(DetailsPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    owner.model.refresh();
  }
}
