/*
 * On any action event, hides the owner TimeChooserDialog's dialog directly, with no cancel call
 * before it.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HideActionListener
    implements ActionListener
{
    HideActionListener(TimeChooserDialog owner)
    {
        _owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        _owner.dialog.hide();
    }

    private TimeChooserDialog _owner;
}
