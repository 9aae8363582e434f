package wmt.common.components;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

/**
 * Schedules a focus request for a password field
 * whenever the component is shown.
 */
final class PasswordFocusAdapter
 extends ComponentAdapter {
  /**
   * The password field to focus.
   */
  final JPasswordField field;

  /**
   * Constructor.
   * @param owner not used.
   * @param participant the password field.
   */
  PasswordFocusAdapter(
      PasswordPrompt owner,
      JPasswordField participant) {
    // The owner is ignored; only the field is kept.
    super();
    this.field = participant;
  }

  /**
   * Posts the focus request to the event queue.
   */
  public void componentShown(ComponentEvent e) {
    // Deferring to the event queue lets the show finish before focus is requested.
    SwingUtilities.invokeLater(
        new FocusRequestTask(this));
  }
}
