package unnamed;

/**
 * Trigger that a port table subscribes to one port's summary and settings: the first time both
 * have a value it leaves both publishers and resets the port's state, once.
 */
final class OneShotTrigger extends PublisherTrigger {
    private final ViewModel port;
    private boolean fired;

    OneShotTrigger(ViewModel port) {
        this.port = port;
    }

    public final void getSources() {
        if (fired || !port.getSummary().hasValue() || !port.getSettings().hasValue())
            return;
        fired = true;
        port.getSummary().detach(this);
        port.getSettings().detach(this);
        port.resetState(port.isSecondEnabled());
    }
}
