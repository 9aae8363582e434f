package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the action events of the restore dialog's button to the dialog.
 */
final class ActionForwarder2 implements ActionListener
{
    private final RestoreDialog owner;

    ActionForwarder2(RestoreDialog owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event)
    {
        owner.onAction(event);
    }
}
