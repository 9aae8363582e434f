/*
 * Forwards every action event to the target dialog's updateEnabledState, without reading the
 * event, so enablement is recomputed after each action.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener2
    implements ActionListener
{
    DelegatingActionListener2(TimeChooserDialog target)
    {
        _target = target;
    }

    public final void actionPerformed(ActionEvent event)
    {
        _target.updateEnabledState();
    }

    private TimeChooserDialog _target;
}
