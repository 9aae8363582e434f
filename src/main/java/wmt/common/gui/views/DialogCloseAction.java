package wmt.common.gui.views;

import java.awt.Frame;

import unnamed.ConfirmDialog;

/**
 * Handler for the dialogue close action event.
 *
 * @see ConfirmDialog
 */
final class DialogCloseAction extends ConfirmDialog {

  private FileChooserPanel dialog;

  /**
   * Create a new instance of this close action, associated with the supplied
   * dialog
   *
   * @param dialog dialog object to which the close action applies
   * @param parent parent frame of the dialog
   */
  DialogCloseAction(FileChooserPanel dialog, Frame parent) {
    super(parent);
    this.dialog = dialog;
  }

  /**
   * {@inheritDoc}
   */
  public final void onClose() {
    FileChooserPanel.resetDocument(dialog);
  }

}
