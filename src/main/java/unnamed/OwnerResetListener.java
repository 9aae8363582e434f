/*
 * Action listener that responds to every action event by calling
 * ResolutionDialog.applySelectedSize for the dialog it holds; the event's details are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerResetListener implements ActionListener
{
  private ResolutionDialog owner;
  
  OwnerResetListener(final ResolutionDialog owner) {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    ResolutionDialog.applySelectedSize(this.owner);
  }
}
