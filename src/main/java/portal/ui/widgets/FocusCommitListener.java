/*
 * On focus loss, commits the picker's selected item through RangedNumberPicker.commitSelectedItem;
 * gaining focus does nothing.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusCommitListener
  implements FocusListener
{
  FocusCommitListener(RangedNumberPicker picker)
  {
    this.owner = picker;
  }

  public final void focusGained(FocusEvent event)
  {
  }

  public final void focusLost(FocusEvent event)
  {
    RangedNumberPicker.commitSelectedItem(this.owner);
  }

  private RangedNumberPicker owner;
}
