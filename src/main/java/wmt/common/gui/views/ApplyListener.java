/*
 * Closes the ResetDialog given at construction by calling its dismiss method on every action
 * event, whatever the event's source.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyListener implements ActionListener
{
    // fields -----------------------------------------------------------------

    private ResetDialog owner;

    // constructors -----------------------------------------------------------

    ApplyListener(ResetDialog owner, DetailPanel model)
    {
        this.owner = owner;
    }

    // ActionListener methods -------------------------------------------------

    public final void actionPerformed(ActionEvent ev)
    {
        owner.dismiss();
    }
}
