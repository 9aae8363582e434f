package wmt.common.gui.views;

/**
 * Opens the restore dialog's file chooser once the dialog is on screen.
 */
final class ReloadRunnable implements Runnable
{
    private final RestoreDialog dialog;

    ReloadRunnable(RestoreDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void run()
    {
        RestoreDialog.chooseAndRestore(dialog);
    }
}
