/*
 * Forwards each apply-button click to the owning DetailsPanel's model by calling its apply method.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyButtonListener implements ActionListener {
  private DetailsPanel owner;

  ApplyButtonListener(DetailsPanel owner) {
    this.owner = owner;
  }

  public final void actionPerformed(ActionEvent actionevent) {
    owner.model.apply();
  }
}
