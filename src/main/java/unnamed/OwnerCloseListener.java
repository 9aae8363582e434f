/*
 * Action listener that closes its ResolutionDialog owner on any action event, without reading the
 * event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerCloseListener implements ActionListener
{
  private ResolutionDialog owner;
  
  OwnerCloseListener(final ResolutionDialog owner) {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    this.owner.close();
  }
}
