package wmt.common.app;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;

import unnamed.Pair;
import unnamed.PanelProvider;
import unnamed.PersistentTabPane;
import unnamed.Scope;

/**
 * A pane of tabs built from pages, each a title and the view factory of its panel: while the pane
 * shows, each time the list of contexts changes the tabs are built again, one a page for the
 * scope's own context or, where a page does not apply to it, one a page and listed context, named
 * after the context.
 * <p>
 * @see TabLoader
 * @see TabPanelBuilder
 */
public final class TabHost
implements PanelProvider
{
    /** The tabs of all hosts share the remembered tab of their framework under this lock. */
    private static final Object LOCK = new Object();

    /** Follows the descriptors of the contexts; the tabs are built once they are all ready. */
    final ShowingBinder observer = new ShowingBinder();

    /** The panel whose showing drives the building of the tabs. */
    final JPanel scheduler = new JPanel(new BorderLayout());

    final Tabs tabs;

    /** The pages: each a title (String) and the factory (ViewFactory7) of its panel. */
    final Pair[] pages;

    /** Follows the list of contexts. */
    private final ShowingBinder contextBinder = new ShowingBinder();

    /**
     * @param resolver the scope the tabs are built in
     * @param contexts the list of the contexts (ContextIds) the pages may be shown for
     * @param pages the pages, each a title and a view factory
     */
    public TabHost(final Scope resolver, final ValueSource2 contexts, final Pair[] pages)
    {
        super();
        this.pages = pages;
        this.tabs = new Tabs(resolver);
        scheduler.add(tabs, BorderLayout.CENTER);
        contextBinder.bind(contexts, scheduler, new TabLoader(this, contexts, resolver));
    }

    public final JPanel getPanel()
    {
        return scheduler;
    }

    /** The tabbed pane of the host, which picks the remembered tab again once it is refilled. */
    static final class Tabs
    extends PersistentTabPane
    {
        Tabs(final Scope resolver)
        {
            super(resolver.getFramework(), LOCK);
        }

        /** Picks the remembered tab and lays the refilled pane out again. */
        final void refresh()
        {
            restoreSelection();
            revalidate();
            repaint();
        }
    }
}
