package unnamed;

/**
 * Cancels a start-up dialog: it closes without saving the "don't show" choice and reports that the
 * user chose not to go on.
 */
final class DialogCancelListener implements java.awt.event.ActionListener
{

    public final void actionPerformed(java.awt.event.ActionEvent actionevent)
    {
        dialog.showEnabled = false;
        dialog.hide();
    }

    private StartupDialog dialog;

    private DialogCancelListener(StartupDialog startupdialog, byte b)
    {
        dialog = startupdialog;
    }

    DialogCancelListener(StartupDialog startupdialog)
    {
        this(startupdialog, (byte)0);
    }
}
