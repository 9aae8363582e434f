/*
 * Each action flips the owner's advanced section by reading advancedShown and passing its opposite
 * to setAdvancedVisible.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleActionListener
    implements ActionListener
{
    ToggleActionListener(TimeChooserDialog owner)
    {
        _owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        _owner.setAdvancedVisible(!_owner.advancedShown);
    }

    private TimeChooserDialog _owner;
}
