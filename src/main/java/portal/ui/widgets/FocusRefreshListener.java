/*
 * On focus loss, runs ComboBoxField.commitText for the field given at construction; gaining focus
 * does nothing.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusRefreshListener
  implements FocusListener
{
  FocusRefreshListener(ComboBoxField field)
  {
    this.owner = field;
  }

  public final void focusGained(FocusEvent event)
  {
  }

  public final void focusLost(FocusEvent event)
  {
    ComboBoxField.commitText(this.owner);
  }

  private ComboBoxField owner;
}
