package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener that remembers the selected tab index of a tabbed pane for its model.
 *
 * @see PersistentTabPane
 */
final class TabSelectionListener implements ChangeListener {
    /**
     * The tabbed pane being listened to.
     */
    private PersistentTabPane pane;

    TabSelectionListener(final PersistentTabPane t_pane) {
        this.pane = t_pane;
    }

    /**
     * Stores the selected index for the pane's model while the pane is
     * restoring and visible.
     *
     * @param e The change event.
     */
    public final void stateChanged(final ChangeEvent e) {
        // Selections are stored only while restoring and visible, so changes made at other times
        // leave the stored index untouched.
        if (this.pane.restoring && this.pane.isVisible()) {
            // The index is kept per model in a map shared by all panes.
            PersistentTabPane.selections.put(this.pane.model,
                    IntBox.boxInt(this.pane.getSelectedIndex()));
        }
    }

}
