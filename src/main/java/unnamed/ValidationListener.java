package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Checks the SNMP user dialog's input again whenever the text of one of its fields changes.
 */
final class ValidationListener implements DocumentListener {
  private final SnmpUserDialog dialog;

  ValidationListener(SnmpUserDialog dialog) {
    this.dialog = dialog;
  }

  public final void insertUpdate(DocumentEvent event) {
    dialog.validateInput();
  }

  public final void removeUpdate(DocumentEvent event) {
    dialog.validateInput();
  }

  public final void changedUpdate(DocumentEvent event) {
    dialog.validateInput();
  }
}
