package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTabbedPane;

import wmt.common.framework.ContextId;

/**
 * Tabbed pane that remembers the tab last picked in it: panes made for the same framework with the
 * same lock object (one a kind of panel) share the remembered tab, and restoreSelection, called
 * once all tabs are added, picks it again in a new pane.
 */
public class PersistentTabPane extends JTabbedPane {

    /** The remembered tab index of each model. */
    static final Map selections = new HashMap();

    /** The framework and lock the remembered tab is kept under. */
    final Object model;

    /** Whether picked tabs are remembered; set once the remembered tab is restored. */
    boolean restoring = false;

    public PersistentTabPane(ContextId context, Object lock) {
        this.model = Pair.create(context, lock);
        addChangeListener(new TabSelectionListener(this));
    }

    /** Picks the remembered tab, if it is still there, and from then on remembers picked tabs. */
    public final void restoreSelection() {
        Integer index = (Integer) selections.get(model);
        if (index != null && index.intValue() >= 0 && index.intValue() < getTabCount()) {
            setSelectedIndex(index.intValue());
        }
        restoring = true;
    }

    /** Picks the tab of the given title; a title that no tab has changes nothing. */
    public final void selectTitle(Object title) {
        int index = indexOfTab(String.valueOf(title));
        if (index >= 0) {
            setSelectedIndex(index);
        }
    }
}
