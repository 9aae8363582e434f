package unnamed;

import javax.swing.JComponent;

/**
 * Hides the outputs table's component while the sorted (output) rows are not loaded or there are
 * none.
 */
final class VisibilityUpdater2 implements Refreshable3 {
    private SignalRouter state;
    private JComponent component;

    VisibilityUpdater2(SettingsPanel2 settingsPanel2, SignalRouter state, JComponent component) {
        this.state = state;
        this.component = component;
    }

    public final void getSources() {
        boolean visible = this.state.getSortedTable().isLoaded() && this.state.getSortedTable().getRowCount() > 0;
        this.component.setVisible(visible);
    }
}
