/*
 * Forwards a button action to the owner panel's actions, passing a new ActionInvoker, but only
 * while the panel's edit state reports it editable; otherwise the event does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmListener implements ActionListener
{
    ConfirmListener(OwnerPanel ownerpanel)
    {
        owner = ownerpanel;
    }


    public final void actionPerformed(ActionEvent actionevent)
    {
        if (owner.editState.isEditable())
            owner.actions.accept(new ActionInvoker());
    }


    private OwnerPanel owner;
}
