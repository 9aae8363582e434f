/*
 * Handles the dialog's action: while the enabled flag is set and the selected flag is not, it
 * resets the table, and otherwise it hides the dialog.
 */
package portal.publishers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DialogCloseListener implements ActionListener
{
  public final void actionPerformed(ActionEvent event1) {
    // The flags are one-element arrays and are read at each event. Changes made through the same
    // arrays after construction therefore take effect.
    if(enabledFlags[0] && !selectedFlags[0])
       callback.reset();
    else
       dialog.setVisible(false);
  }

  DialogCloseListener(boolean[] enabledFlags, boolean[] selectedFlags, PublishedTable callback, JDialog dialog) {
    this.enabledFlags = enabledFlags;
    this.selectedFlags = selectedFlags;
    this.callback = callback;
    this.dialog = dialog;
  }

  private boolean[] enabledFlags;
  private boolean[] selectedFlags;
  private PublishedTable callback;
  private JDialog dialog;
}
