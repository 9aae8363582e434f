/*
 * Change handler that shows the perf tabs panel's content when the panel has sources and shows its
 * message label otherwise, so exactly one of the two is visible.
 */
package unnamed;

final class VisibilityUpdater8 implements ChangeHandler {
    private PerfTabsPanel panel;

    VisibilityUpdater8(PerfTabsPanel panel) {
        this.panel = panel;
    }

    public final void getSources() {
        boolean present = PerfTabsPanel.hasSources(this.panel, this.panel.sources);
        this.panel.contentPanel.setVisible(present);
        this.panel.messageLabel.setVisible(!present);
    }
}
