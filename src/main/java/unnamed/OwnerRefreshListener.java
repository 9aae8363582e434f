package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Updates a password dialog's state (its status text and buttons) whenever one of its fields'
 * text changes.
 */
final class OwnerRefreshListener implements DocumentListener {
  private final PasswordDialog2 owner;

  OwnerRefreshListener(PasswordDialog2 owner) {
    this.owner = owner;
  }

  public final void insertUpdate(DocumentEvent event) {
    owner.updateState();
  }

  public final void removeUpdate(DocumentEvent event) {
    owner.updateState();
  }

  public final void changedUpdate(DocumentEvent event) {
    owner.updateState();
  }
}
