package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class WindowFocusRequester implements WindowFocusListener {

  private PasswordDialog window;

  WindowFocusRequester(PasswordDialog dialog) {
    window = dialog;
  }

  public final void windowLostFocus(WindowEvent event) {
  }

  /**
   * Moves the focus to the password field of the dialog.
   */
  public final void windowGainedFocus(WindowEvent event) {
    window.passwordField.requestFocusInWindow();
  }
}
