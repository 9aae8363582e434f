/*
 * Each action builds a new reset dialog for the stored dialog and item, centers it and shows it,
 * so no reset dialog is reused between actions.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenDialogAction2 implements ActionListener
{

  private PasswordDialog window;
  private ItemType point;

  OpenDialogAction2(PasswordDialog dialog, ItemType enumer) {
    window = dialog;
    point = enumer;
  }

  public final void actionPerformed(ActionEvent event) {
    
    PasswordResetDialog dialog = new PasswordResetDialog(window, point);
    wmt.common.gui.utilities.WindowUtils.center(dialog);
    dialog.setVisible(true);
  }
}
