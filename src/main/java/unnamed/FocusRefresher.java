/*
 * When the field gains focus, queues a field refresh task with invokeLater, so it runs after the
 * focus event has been handled; losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

final class FocusRefresher implements FocusListener {
  FocusRefresher(JTextField field) {
    this.field = field;
  }

  public final void focusGained(FocusEvent event) {
    SwingUtilities.invokeLater(new FieldRefreshTask(this));
  }

  public final void focusLost(FocusEvent event) { }

  final JTextField field;
}
