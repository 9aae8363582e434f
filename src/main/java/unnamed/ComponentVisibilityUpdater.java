/*
 * Shows the component only when the router's active table is loaded and has at least one row, and
 * hides it otherwise.
 */
package unnamed;

import javax.swing.JComponent;

/**
 * Hide the component when no elements are loaded.
 */
final class ComponentVisibilityUpdater implements Refreshable3 {
    private SignalRouter state;
    private JComponent component;

    /**
     * The settings panel argument is accepted but not stored.
     */
    ComponentVisibilityUpdater(SettingsPanel2 settingsPanel2, SignalRouter state, JComponent component) {
        this.state = state;
        this.component = component;
    }

    public final void getSources() {
        // isLoaded is checked first, so an unloaded table is not asked for its row count.
        boolean visible = this.state.getActiveTable().isLoaded() && this.state.getActiveTable().getRowCount() > 0;
        this.component.setVisible(visible);
    }
}
