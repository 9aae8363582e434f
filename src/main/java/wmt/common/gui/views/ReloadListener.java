/*
 * Starts the reset on the ResetDialog given at construction by calling its startReset method on
 * every action event, whatever the source.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener implements ActionListener
{
    // fields -----------------------------------------------------------------

    private ResetDialog owner;

    // constructors -----------------------------------------------------------

    ReloadListener(ResetDialog owner, DetailPanel model)
    {
        this.owner = owner;
    }

    // ActionListener methods -------------------------------------------------

    public final void actionPerformed(ActionEvent ev)
    {
        owner.startReset();
    }
}
