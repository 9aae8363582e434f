package unnamed;

import java.awt.Component;
import java.util.prefs.Preferences;

import javax.swing.JSplitPane;

/**
 * Saves the divider position of each split pane in a layout into the pane's preference node, and
 * restores it from there.
 */
final class DividerPersistence implements PanelPopulator {

    /** The key the divider position is stored under. */
    private static final String DIVIDER_KEY = "divider";

    public final void populate(Component component, PreferenceNode entity) {
        // Only split panes have a divider; every other component leaves the node as it is.
        if (!(component instanceof JSplitPane)) {
            return;
        }
        entity.getOrCreatePrefs().putInt(DIVIDER_KEY, ((JSplitPane) component).getDividerLocation());
    }

    /**
     * Moves the pane's divider to the saved position; a layout with no saved position leaves it
     * where it is.
     */
    static void restoreDividers(DividerPersistence owner, JSplitPane splitPane, PreferenceNode savedLayout) {
        Preferences prefs = savedLayout.getOrCreatePrefs();
        int location = prefs.getInt(DIVIDER_KEY, -1);
        if (location >= 0 && location != splitPane.getDividerLocation()) {
            splitPane.setDividerLocation(location);
        }
    }
}
