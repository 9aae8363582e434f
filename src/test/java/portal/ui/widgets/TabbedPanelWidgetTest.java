package portal.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.JPanel;

import org.junit.Test;

import unnamed.IntSettings;

/**
 * A tabbed view that reopens on the tab stored for it, as the plug-in configuration view does.
 */
public class TabbedPanelWidgetTest {

    @Test
    public void aStoredTabBeyondTheVisibleTabsStillShowsTheTabs() {
        IntSettings stored = new IntSettings() {
            public int getInt(String key) {
                return 2; // the third tab, stored while three were shown
            }

            public void putInt(String key, Integer integer) {
            }
        };
        TabbedPanelWidget widget = new TabbedPanelWidget(stored, "view");
        new ItemPanel(widget, "one", new JPanel());
        new ItemPanel(widget, "two", new JPanel());
        widget.rebuildTabs();
        assertEquals(2, widget.tabbedPane.getTabCount());
        assertSame(widget.tabbedPane, widget.panel.getComponent(0));
    }
}
