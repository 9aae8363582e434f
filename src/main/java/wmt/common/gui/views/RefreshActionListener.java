package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the panel when an action is performed.
 */
final class RefreshActionListener implements ActionListener
{
    private ConnectPanel panel;


    /**
     * Constructor
     */
    RefreshActionListener(ConnectPanel panel)
    {
        this.panel = panel;
    }


    /**
     * Perform the action.
     */
    public final void actionPerformed(ActionEvent event)
    {
        // Each action triggers a refresh of the panel, whatever the event's source.
        panel.connectToEnteredAddress();
    }
}
