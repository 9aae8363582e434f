/*
 * Focus listener that moves focus on to its text field whenever the watched component gains it;
 * losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

final class FocusRequester3 implements FocusListener {
  private JTextField textField;
  FocusRequester3(JTextField jtextfield) {
    textField = jtextfield;
  }

  public final void focusGained(FocusEvent focusevent) {
    textField.requestFocus();
  }

  public final void focusLost(FocusEvent focusevent) {}
}
