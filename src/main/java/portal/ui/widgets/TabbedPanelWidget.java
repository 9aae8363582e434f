package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

import unnamed.IntSettings;

/**
 * A tabbedPanel displays visual components in tab panes. Each pane can only be
 * shown when its visiblility source evaluates to true.
 * <p>
 * The actual visibility of each component depends on the setting of the
 * visibility flag.
 * </p>
 */
public final class TabbedPanelWidget implements ComponentProvider {
    final JPanel panel = new JPanel(new BorderLayout());
    final JTabbedPane tabbedPane = new JTabbedPane();
    final List tabEntries = new ArrayList();
    final ShowingBinder updater = new ShowingBinder();
    final List visibleEntries = new ArrayList();
    IntSettings tabIndexSource = null;
    String tabKey;
    ChangeListener tabChangeListener;

    public TabbedPanelWidget() {
        this(null, null);
    }

    public TabbedPanelWidget(IntSettings tabIndexSource, String tabKey) {
        // Source for initial tab selection
        this.tabIndexSource = tabIndexSource;
        this.tabKey = tabKey;
        tabChangeListener = new SelectionChangeListener(this);
    }

    public final JComponent getComponent() {
        return panel;
    }

    /**
     * Rebuilds the panel from the visible entries, and leaves it blank when none are
     * visible.
     */
    void rebuildTabs() {
        // The panel is always emptied first, so with no visible entry it stays blank.
        panel.removeAll();
        // Entries without a visibility value keep their previous state
        List previouslyVisible = new ArrayList(visibleEntries);
        visibleEntries.clear();
        for (ItemPanel entry : (List<ItemPanel>) tabEntries) {
            if (entry.primary.hasValue()
                    ? ((Boolean) entry.primary.getValue()).booleanValue()
                    : previouslyVisible.contains(entry)) {
                visibleEntries.add(entry);
            }
        }
        if (!visibleEntries.isEmpty()) {
            // Detached while tabs are removed and re-added so those changes are not reported as
            // user selections.
            tabbedPane.removeChangeListener(tabChangeListener);
            if (visibleEntries.size() == 1) {
                // A single entry is shown without tabs
                tabbedPane.removeAll();
                panel.add(((ItemPanel) visibleEntries.get(0)).component, "Center");
            } else {
                // Remembered before removal so the same component stays selected if it is still
                // visible.
                Component selectedComponent = tabbedPane.getSelectedComponent();
                tabbedPane.removeAll();
                for (int i = 0; i < visibleEntries.size(); i++) {
                    ItemPanel entry = (ItemPanel) visibleEntries.get(i);
                    tabbedPane.addTab(entry.getName(), entry.component);
                    if (entry.secondary.hasValue()) {
                        tabbedPane.setEnabledAt(i, (Boolean) entry.secondary.getValue());
                    }
                    if (entry.tertiary.hasValue()) {
                        tabbedPane.setToolTipTextAt(i, (String) entry.tertiary.getValue());
                    }
                    if (selectedComponent == entry.component) {
                        tabbedPane.setSelectedComponent(selectedComponent);
                    }
                }
                // A stored index overrides the remembered selection; it must be within 0..visible
                // count-1.
                if (tabIndexSource != null && tabKey != null) {
                    int storedIndex = tabIndexSource.getInt(tabKey);
                    if (storedIndex < tabbedPane.getTabCount()) {
                        tabbedPane.setSelectedIndex(storedIndex);
                    }
                }
                panel.add(tabbedPane, "Center");
            }
            tabbedPane.addChangeListener(tabChangeListener);
        }
        panel.revalidate();
        panel.repaint();
    }

    /**
     * Rebinds the panel to every entry's visible, enabled and tooltip sources so any change
     * triggers a rebuild.
     */
    void bindTabSources() {
        List sources = new ArrayList();
        for (ItemPanel entry : (List<ItemPanel>) tabEntries) {
            sources.add(entry.primary);
            sources.add(entry.secondary);
            sources.add(entry.tertiary);
        }
        updater.bindAll((portal.publishers.Observable[]) sources.toArray(new portal.publishers.Observable[0]),
                panel, new SectionRefresher(this));
    }

    /** rebuilds the shown tabs from the entries' current sources. */
    static void rebuildTabs(TabbedPanelWidget widget) {
        widget.rebuildTabs();
    }

    /** rebinds to the sources of all entries after an entry was added or changed. */
    static void rebindTabs(TabbedPanelWidget widget) {
        widget.updater.unbind();
        widget.bindTabSources();
    }

}
