/*
 * Runnable that calls ExportDialog's static hook with the dialog and that dialog's own owner
 * field.
 */
package wmt.common.gui.views;

final class RefreshTask
  implements Runnable
{
  private ExportDialog owner;

  RefreshTask(ExportDialog dialog)
  {
    this.owner = dialog;
  }

  public final void run()
  {
    ExportDialog.chooseFile(this.owner, this.owner.owner);
  }
}
