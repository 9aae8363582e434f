package wmt.radiodist.app;

import unnamed.BooleanBox;

/**
 * Applies a connection state change on the event thread: the shared state gets the inverted
 * state, as at start-up, and the status bar shows whether the terminal is connected.
 */
final class StateChangeTask implements Runnable
{
    private ConnectionStateListener listener;

    private boolean state;

    StateChangeTask(ConnectionStateListener listener, boolean state)
    {
        this.listener = listener;
        this.state = state;
    }

    public final void run()
    {
        RadioWmtBuilderInternal.sharedState.update(BooleanBox.toBoolean(!state));

        listener.owner.statusBar.setOnline(state);
    }
}
