package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reloads the panel when an action is performed.
 */
final class ReloadActionListener2 implements ActionListener
{
    private ConnectPanel panel;


    /**
     * Constructor
     */
    ReloadActionListener2(ConnectPanel panel)
    {
        this.panel = panel;
    }


    /**
     * Perform the action.
     */
    public final void actionPerformed(ActionEvent event)
    {
        // Each action triggers a reload of the panel, whatever the event's source.
        panel.cancelConnect();
    }
}
