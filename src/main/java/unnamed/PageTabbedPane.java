package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane whose pages are screens, each under its screen key. Picking a tab shows that screen
 * (a ShowScreenEvent3 to the window) and announces it to the page listeners with a ShowScreenEvent;
 * showing one of the screens picks its tab.
 */
public final class PageTabbedPane extends JTabbedPane implements ScreenObserver
{
    /**
     * screen key of each tab, in tab order
     */
    private final List keys = new ArrayList();
    private final List showScreenListeners = new ArrayList();
    private final List pageListeners = new ArrayList();
    /**
     * true while a tab is picked for a screen that is already being shown
     */
    private boolean selecting = false;

    public PageTabbedPane()
    {
        addChangeListener(new StateChangeForwarder(this));
    }

    /**
     * Adds a tab for the screen key; the help key is the one the screen registers for itself.
     */
    public final void addPage(String key, String label, Component page, String helpKey)
    {
        keys.add(key);
        selecting = true;
        try
        {
            addTab(label, page);
        }
        finally
        {
            selecting = false;
        }
    }

    public final void addPage(String key, HelpLabel label, Component page, String helpKey)
    {
        addPage(key, label.getLabel(), page, helpKey);
    }

    public final void addShowScreenListener(ActionListener listener)
    {
        showScreenListeners.add(listener);
    }

    public final void addPageListener(ActionListener listener)
    {
        pageListeners.add(listener);
    }

    /**
     * The screen key of the selected tab, or null with no tab.
     */
    public final String getSelectedKey()
    {
        int index = getSelectedIndex();
        return index < 0 ? null : (String)keys.get(index);
    }

    /**
     * Picks the tab of the shown screen without announcing it again; other screens leave the
     * selection as it is.
     */
    public final void update(ScreenIdentifier screen)
    {
        int index = keys.indexOf(screen.getName());
        if (index < 0 || index == getSelectedIndex())
        {
            return;
        }
        selecting = true;
        try
        {
            setSelectedIndex(index);
        }
        finally
        {
            selecting = false;
        }
    }

    /**
     * Called on each change of the selected tab.
     */
    static void pageChanged(PageTabbedPane pane)
    {
        pane.pageChanged();
    }

    private void pageChanged()
    {
        String key = getSelectedKey();
        if (selecting || key == null)
        {
            return;
        }
        ShowScreenEvent event = new ShowScreenEvent(this, 1001, new ScreenIdentifier(key));
        // The window shows the picked tab's screen, which loads that page's own view.
        ShowScreenEvent3 show = new ShowScreenEvent3(this, 1001, new ScreenIdentifier(key));
        for (Iterator it = showScreenListeners.iterator(); it.hasNext(); )
        {
            ((ActionListener)it.next()).actionPerformed(show);
        }
        for (Iterator it = pageListeners.iterator(); it.hasNext(); )
        {
            ((ActionListener)it.next()).actionPerformed(event);
        }
    }
}
