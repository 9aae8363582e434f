/*
 * Passes progress reports to the owning RestoreDialog; when progress reaches 100, or when finish
 * is called, it schedules a DelayedAction on that dialog with the value 5.
 */
package wmt.common.gui.views;

import wmt.common.app.ProgressCallback;
import wmt.common.app.ServiceHandler;

final class ProgressWatcher
  implements ProgressCallback
{
  private RestoreDialog owner;

  public ProgressWatcher(RestoreDialog dialog, ServiceHandler handler)
  {
    this.owner = dialog;
  }

  public final void setProgress(int progress)
  {
    try
    {
      RestoreDialog.setProgress(this.owner, progress);
      if (progress >= 100)
      {
        RestoreDialog.showRestoreComplete(this.owner);
        showProgressDialog();
      }
    }
    catch (Exception e)
    {
      // Errors while updating the dialog are printed, not thrown, so the caller keeps reporting
      // progress.
      e.printStackTrace(System.out);
    }
  }

  private void showProgressDialog()
  {
    new DelayedAction(this.owner, 5);
  }

  public final void finish()
  {
    showProgressDialog();
  }
}
