package wmt.common.gui.views;

/**
 * Adaptor for displaying the dialog
 * @see FileChooserPanel
 */
final class ShowDialogTask implements Runnable {

  private FileChooserPanel dialog;

  /**
   * Create a new task, associated with the supplied dialog
   *
   * @param dialog dialog object associated with this task
   */
  ShowDialogTask(FileChooserPanel dialog) {
    super();
    this.dialog = dialog;
  }

  /**
   * Display the dialog
   */
  public final void run() {
    if (!dialog.dialog.isVisible()) {
      dialog.dialog.show();
    }
  }

}
