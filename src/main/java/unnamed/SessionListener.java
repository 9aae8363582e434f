package unnamed;

final class SessionListener implements ValueChangeListener2 {

    SessionListener(TerminalConnection terminalconnection) {
        session = terminalconnection;
    }

    public final void onValueChanged(PayloadEvent event) {
        session.buildPacket(event.getPayload());
        session.disconnect();
    }

    private TerminalConnection session;
}
