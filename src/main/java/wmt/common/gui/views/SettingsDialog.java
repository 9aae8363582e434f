/*
 * Dismisses by first marking the owning TimeChooserDialog as cancelled and then running the base
 * dismiss, so closing this way counts as a cancel.
 */
package wmt.common.gui.views;

import java.awt.Frame;

import unnamed.EscapeCloseDialog;

final class SettingsDialog extends EscapeCloseDialog
{
    SettingsDialog(TimeChooserDialog owner, Frame frame, String s, boolean flag)
    {
        super(frame, s, true);
        _owner = owner;
    }

    protected final void dismiss()
    {
        TimeChooserDialog.markCancelled(_owner, true);
        super.dismiss();
    }

    private TimeChooserDialog _owner;
}
