package wmt.common.app;

import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import portal.publishers.ValueSource2;

import unnamed.Pair;
import unnamed.ViewFactory7;
import unnamed.PanelProvider;
import unnamed.Refreshable3;
import unnamed.Scope;

import wmt.common.framework.ContextId;

/**
 * Rebuilds the tab pane once observed descriptors are ready; until then the pane is left empty.
 */
final class TabPanelBuilder
implements Refreshable3
{
    private final ContextId context;
    private final List bases;
    private final Map descriptors;
    private final Scope resolver;
    private TabHost owner;

    TabPanelBuilder(final TabHost owner,
                    final ContextId context,
                    final List bases,
                    final Map descriptors,
                    final Scope resolver)
    {
        super();

        this.owner = owner;
        this.context = context;
        this.bases = bases;
        this.descriptors = descriptors;
        this.resolver = resolver;
    }

    public final void getSources()
    {
        if (this.owner.observer.isReady())
        {
            this.owner.tabs.removeAll();
            for (int length = this.owner.pages.length, i = 0; i < length; ++i)
            {
                final Pair page = this.owner.pages[i];
                System.out.println(this.context + " " + (String)page.first);

                // When the page does not apply to the main context, one tab is tried for each base
                // context instead.
                if (addTab(page, this.context) == false)
                {
                    for (ContextId base : (List<ContextId>)this.bases)
                    {
                        addTab(page, base);
                    }
                }
            }

            this.owner.tabs.refresh();
        }
        else
        {
            this.owner.tabs.removeAll();
        }
    }

    /**
     * Adds the given page for the context to the owner's tabbed pane, if applicable to the context.
     * <p>
     * @param	page		the base page to add
     * @param	context		the context to add the page for
     * @return	if the page was successfully added for the context, otherwise if it was not applicable to the context or some other
     * reason it did not add a page for the context
     */
    private boolean addTab(final Pair page, final ContextId context)
    {
        // Create the page's panel for the context and add it as a tab; for
        // non-prot contexts the context's descriptor value is appended to the tab name.
        final PanelProvider panel;
        // A factory returning null means the page does not apply to this context.
        if ((panel = ((ViewFactory7)page.second).createPanel(this.resolver.withFramework(context), null)) == null)
        {
            return false;
        }

        JPanel stuff = panel.getPanel();

        if (context.isProt())
        {
            this.owner.tabs.addTab((String)page.first, stuff);
        }
        else
        {
            // Non-prot contexts need a descriptor entry, or the lookup yields null and the cast
            // fails.
            this.owner.tabs.addTab((String)page.first + " " + (String)((ValueSource2)this.descriptors.get(context)).getValue(), stuff);
        }

        return true;
    }

    private TabPanelBuilder(final TabHost owner, final ContextId context, final List bases, final Map descriptors, final Scope resolver, final byte marker)
    {
        this(owner, context, bases, descriptors, resolver);
    }
}
