package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

/**
 * Closes the password dialog once a button of its option pane has been pressed, so that show can
 * read the chosen value.
 */
final class OptionChangeListener implements PropertyChangeListener {
  private final PasswordDialog dialog;

  OptionChangeListener(PasswordDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Only a new value of the option pane closes the dialog; the reset to UNINITIALIZED_VALUE and
   * other properties are ignored.
   */
  public final void propertyChange(PropertyChangeEvent event) {
    if(dialog.isVisible() && event.getSource() == dialog.optionPane && JOptionPane.VALUE_PROPERTY.equals(event.getPropertyName())
       && event.getNewValue() != JOptionPane.UNINITIALIZED_VALUE) {
      dialog.setVisible(false);
    }
  }
}
