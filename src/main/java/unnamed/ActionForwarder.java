package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event to the owner's static handler together with the owner.
 */
final class ActionForwarder implements ActionListener
{
    ActionForwarder(ModelPanel modelpanel)
    {
        owner = modelpanel;
    }


    public final void actionPerformed(ActionEvent event)
    {
        ModelPanel.handleAction(owner, event);
    }


    private ModelPanel owner;
}
