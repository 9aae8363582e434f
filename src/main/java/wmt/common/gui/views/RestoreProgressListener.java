package wmt.common.gui.views;

import wmt.common.app.ProgressCallback;
import wmt.common.app.RestoreFile;

/**
 * Shows the progress of a backup file's transfer to the terminal in the restore dialog's bar.
 */
final class RestoreProgressListener implements ProgressCallback
{
    private final RestoreDialog dialog;

    RestoreProgressListener(RestoreDialog dialog, RestoreFile backup)
    {
        this.dialog = dialog;
    }

    public final void setProgress(int percent)
    {
        RestoreDialog.setProgress(dialog, percent);
    }

    /** The transfer's end is reported by the thread that sent the file. */
    public final void finish()
    {
        RestoreDialog.setProgress(dialog, 100);
    }
}
