/*
 * Action listener that, on any action event, passes its dialog to ResolutionDialog's static
 * applySelectedSize and does not look at the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerRefreshListener2 implements ActionListener
{
  private ResolutionDialog owner;
  
  OwnerRefreshListener2(final ResolutionDialog owner) {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(final ActionEvent actionEvent) {
    ResolutionDialog.applySelectedSize(this.owner);
  }
}
