package unnamed;

/**
 * Rebuilds a module tile's status text and action button when its sources change.
 */
final class StatusRefresher implements Refreshable3 {
    private StatusPanel panel;

    StatusRefresher(StatusPanel panel) {
        this.panel = panel;
    }

    public final void getSources() {
        StatusPanel.refreshStatus(this.panel);
    }
}
