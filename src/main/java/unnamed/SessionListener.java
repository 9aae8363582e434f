/*
 * Reacts to any value change by storing the event's status on the connection and then
 * disconnecting, so the new state is set before the session closes. Each event must be a
 * StatusChangeEvent.
 */
package unnamed;

final class SessionListener implements ValueChangeListener2 {

    SessionListener(TerminalConnection terminalconnection) {
        session = terminalconnection;
    }

    public final void onValueChanged(ValueChangeEvent event) {
        session.setState(((StatusChangeEvent) event).getStatus());
        session.disconnect();
    }

    private TerminalConnection session;
}
