package wmt.radiodist.app;

import javax.swing.SwingUtilities;

import unnamed.BooleanListener;

/**
 * Forwards connection state changes to the event thread.
 */
final class ConnectionStateListener implements BooleanListener
{
    /**
     * The owning application
     */
    final RadioWmtBuilderInternal owner;

    ConnectionStateListener(RadioWmtBuilderInternal owner)
    {
        this.owner = owner;
    }
    
    /**
     * Listeners may be called off the Swing thread, so the change is handed over to it.
     */
    public final void onToggle(boolean state)
    {
        SwingUtilities.invokeLater(new StateChangeTask(this, state));
    }
}
