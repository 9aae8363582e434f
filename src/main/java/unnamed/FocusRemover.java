/*
 * Detaches the given window focus listener from the dialog as soon as this listener sees focus
 * arrive, so that listener stops getting window focus events after the first gain.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowFocusListener;

final class FocusRemover implements FocusListener {

  private WindowFocusListener listener;
  private PasswordDialog window;

  FocusRemover(PasswordDialog dialog, WindowFocusListener listener) {
    window = dialog;
    this.listener = listener;
  }

  public final void focusLost(FocusEvent event) {
  }

  /**
   * Removes the window focus listener from the dialog.
   */
  public final void focusGained(FocusEvent event) {
    window.removeWindowFocusListener(listener);
  }
}
