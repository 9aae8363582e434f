package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles component actions for the ActionHost component.
 */
final class SourceActionListener implements ActionListener
{
    private ActionHost host;


    /**
     * Constructor.
     */
    SourceActionListener(ActionHost host)
    {
        this.host = host;
    }


    /**
     * Invoke handler on component action.
     */
    public final void actionPerformed(ActionEvent event)
    {
        // The host decides what to do based on the event's source component.
        ActionHost.handleButtonSource(host, event.getSource());
    }
}
