package wmt.common.gui.views;

import wmt.common.app.DiscoveryCallback;
import wmt.common.app.TerminalInfo;

/**
 * Implements discovery listener
 */
final class DiscoveryListener implements DiscoveryCallback
{
    private ConnectPanel panel;


    /**
     * Constructor.
     */
    DiscoveryListener(ConnectPanel panel)
    {
        super();
        this.panel = panel;
    }


    /**
     * Adds a discovered terminal to the table model.
     */
    public final void terminalFound(TerminalInfo ti)
    {
        // Called once for each terminal found; the table model receives every one.
        panel.tableModel.addLater(ti);
    }


    /**
     * Handles an error thrown by discover.
     */
    public final void discoveryError()
    {
        // Errors are only printed; discovery is not stopped and no message is shown in the panel.
        System.out.println(
            "DiscoveredTerminalTableModel.error");
    }
}
