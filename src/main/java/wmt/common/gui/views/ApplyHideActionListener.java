package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the editor's values, then hides the dialog.
 */
final class ApplyHideActionListener
    implements ActionListener
{
    ApplyHideActionListener(SettingsEditor p0)
    {
        _owner = p0;
    }

    public final void actionPerformed(ActionEvent event)
    {
        // Apply runs before hide so the values are taken while the dialog is still shown.
        SettingsEditor.access$1700(_owner);
        _owner.dialog.hide();
    }

    private SettingsEditor _owner;
}
