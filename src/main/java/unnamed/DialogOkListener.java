/*
 * Records the dialog's "don't show again" checkbox as the preference that hides the close
 * confirmation, sets the dialog's showEnabled flag and hides the dialog when the action fires.
 */
package unnamed;

final class DialogOkListener implements java.awt.event.ActionListener
{

    public final void actionPerformed(java.awt.event.ActionEvent actionevent)
    {
        wmt.common.app.AppPreferences.setSettingFlag(wmt.common.app.PreferenceKey.HIDE_CLOSE_CONFIRMATION_DIALOG, dialog.dontShowCheckBox.isSelected());
        dialog.showEnabled = true;
        dialog.hide();
    }

    private StartupDialog dialog;

    private DialogOkListener(StartupDialog startupdialog, byte b)
    {
        dialog = startupdialog;
    }

    DialogOkListener(StartupDialog startupdialog)
    {
        // The byte argument only selects the private constructor.
        this(startupdialog, (byte)0);
    }
}
