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
     * Rebuilds the panel from the visible entries, and does nothing to the layout when none are
     * visible.
     */
    void rebuildTabs() {
        // The panel is always emptied first, so with no visible entry it stays blank.
        panel.removeAll();
        // Entries without a visibility value keep their previous state
        List previouslyVisible = new ArrayList(visibleEntries);
        visibleEntries.clear();
        for (TabEntry entry : (List<TabEntry>) tabEntries) {
            if (entry.visibleSource.hasValue()
                    ? ((Boolean) entry.visibleSource.getValue()).booleanValue()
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
                panel.add(((TabEntry) visibleEntries.get(0)).component, "Center");
            } else {
                // Remembered before removal so the same component stays selected if it is still
                // visible.
                Component selectedComponent = tabbedPane.getSelectedComponent();
                tabbedPane.removeAll();
                for (int i = 0; i < visibleEntries.size(); i++) {
                    TabEntry entry = (TabEntry) visibleEntries.get(i);
                    tabbedPane.addTab(entry.getTitle(), entry.component);
                    if (entry.enabledSource.hasValue()) {
                        tabbedPane.setEnabledAt(i, (Boolean) entry.enabledSource.getValue());
                    }
                    if (entry.toolTipSource.hasValue()) {
                        tabbedPane.setToolTipTextAt(i, (String) entry.toolTipSource.getValue());
                    }
                    if (selectedComponent == entry.component) {
                        tabbedPane.setSelectedComponent(selectedComponent);
                    }
                }
                // A stored index overrides the remembered selection; it must be within 0..visible
                // count-1.
                if (tabIndexSource != null && tabKey != null) {
                    tabbedPane.setSelectedIndex(tabIndexSource.getInt(tabKey));
                }
                panel.add(tabbedPane, "Center");
            }
            tabbedPane.addChangeListener(tabChangeListener);
            panel.revalidate();
            panel.repaint();
        }
    }

    /**
     * Rebinds the panel to every entry's visible, enabled and tooltip sources so any change
     * triggers a rebuild.
     */
    void bindTabSources() {
        List sources = new ArrayList();
        for (TabEntry entry : (List<TabEntry>) tabEntries) {
            sources.add(entry.visibleSource);
            sources.add(entry.enabledSource);
            sources.add(entry.toolTipSource);
        }
        updater.bindAll((portal.publishers.Observable[]) sources.toArray(new portal.publishers.Observable[0]),
                panel, new TabsRefresher(this));
    }

}
