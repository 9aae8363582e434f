/*
 * Focus listener for a FilteredTextField: it starts an edit when the field gains focus and calls
 * onCaretReset when focus leaves.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusDelegate2
  implements FocusListener
{

  FocusDelegate2(FilteredTextField filteredtextfield)
  {
    component = filteredtextfield;
  }

  public final void focusGained(FocusEvent focusevent) {
    component.beginEdit();
  }

  public final void focusLost(FocusEvent focusevent) {
    component.onCaretReset();
  }

  private FilteredTextField component;
}
