/*
 * Handles a button action by first calling TimeChooserDialog.cancel on its owner and only then
 * hiding the owner's dialog.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyHideActionListener
    implements ActionListener
{
    ApplyHideActionListener(TimeChooserDialog owner)
    {
        _owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        TimeChooserDialog.cancel(_owner);
        _owner.dialog.hide();
    }

    private TimeChooserDialog _owner;
}
