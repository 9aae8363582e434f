package unnamed;

/**
 * Rebuilds the capability view of a connection list panel when one of its publishers changes
 * while the panel is showing.
 */
final class ModelRefreshTask implements Refreshable3 {
    private final ConnectionListPanel panel;

    ModelRefreshTask(ConnectionListPanel panel) {
        this.panel = panel;
    }

    public final void getSources() {
        ConnectionListPanel.rebuildView(panel);
    }
}
