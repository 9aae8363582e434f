package wmt.common.gui.views;

/**
 * Adaptor for displaying the dialog
 * @see DialogController
 */
final class ShowDialogTask implements Runnable {

  private DialogController dialog;

  /**
   * Create a new task, associated with the supplied dialog
   *
   * @param dialog dialog object associated with this task
   */
  ShowDialogTask(DialogController dialog) {
    super();
    this.dialog = dialog;
  }

  /**
   * Display the dialog
   */
  public final void run() {
    if (!dialog.window.isVisible()) {
      dialog.window.show();
    }
  }

}
