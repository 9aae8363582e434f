package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each tick of a repeat button's timer to the button's own action listeners, so that
 * holding the button down clicks it again and again.
 */
final class ForwardingActionListener implements ActionListener {

  private final ActionButton2 button;

  ForwardingActionListener(final ActionButton2 button) {
    this.button = button;
  }

  public final void actionPerformed(final ActionEvent event) {
    final ActionEvent click = new ActionEvent(button, ActionEvent.ACTION_PERFORMED,
        button.getActionCommand(), event.getWhen(), event.getModifiers());
    final ActionListener[] listeners = button.getActionListeners();
    for (int i = 0; i < listeners.length; i++) {
      listeners[i].actionPerformed(click);
    }
  }
}
