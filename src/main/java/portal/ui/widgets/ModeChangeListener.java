/*
 * Item listener that schedules a reload of its owner ComboBoxField on each item state change, but
 * only while no owner update is in progress.
 */
package portal.ui.widgets;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ModeChangeListener
    implements ItemListener
{

    public final void itemStateChanged(ItemEvent itemevent)
    {
        // A nonzero updateDepth means the owner is inside an update, so item events then trigger
        // no reload.
        if(owner.updateDepth == 0)
        {
            portal.ui.widgets.ComboBoxField.scheduleReload(owner);
        }
    }

    private ComboBoxField owner;

    ModeChangeListener(ComboBoxField comboboxfield)
    {
        owner = comboboxfield;
    }
}
