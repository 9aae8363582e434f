package wmt.common.framework;

/**
 * A component's entry in the protection catalogue, as a lookup by the component's location hands
 * it out: whether the component is connected.
 */
public final class ComponentEntry {
    private final boolean connected;

    public ComponentEntry(boolean connected) {
        this.connected = connected;
    }

    public final boolean isConnected() {
        return connected;
    }
}
