/*
 * Holds up to three lazily created colored-label views and a legend panel that starts hidden. The
 * secondary and tertiary views add their label to the legend and make it visible when they are
 * first requested; the primary view never touches the legend. reset drops all views and swaps in a
 * fresh hidden legend, so a container fetched before the reset is no longer the one that views are
 * added to.
 */
package unnamed;

import wmt.common.components.LegendPanel;

public final class ContentSwitcher
{
    // Fields

    private ColoredLabelSource                primaryView;
    private ColoredLabelSource                secondaryView;
    private ColoredLabelSource                tertiaryView;
    private LegendPanel               container;
    private boolean                   viewShown;

    // Constructors

    public ContentSwitcher()
    {
        reset();
    }

    // Methods

    public void reset()
    {
        primaryView = null;
        secondaryView = null;
        tertiaryView = null;

        container = new LegendPanel( LegendPanel.visibleIndex );
        container.getComponent().setVisible( false );

        viewShown = false;
    }

    public ColoredLabelSource getPrimaryView()
    {
        // Created on first use only; unlike the other two views, it adds no legend entry and
        // leaves viewShown unchanged.
        if (primaryView == null)
            primaryView = new DefaultStyle();

        return primaryView;
    }

    public ColoredLabelSource getSecondaryView()
    {
        if (secondaryView == null)
        {
            secondaryView = new SecondaryLegendView();
            showView( secondaryView );
        }

        return secondaryView;
    }

    public ColoredLabelSource getTertiaryView()
    {
        if (tertiaryView == null)
        {
            tertiaryView = new DefaultColorSource();
            showView( tertiaryView );
        }

        return tertiaryView;
    }

    public LegendPanel getContainer()
    {
        return container;
    }

    private void showView(ColoredLabelSource view)
    {
        container.addEntry( view.getLabel() );
        container.getComponent().setVisible( true );

        viewShown = true;
    }

    public boolean isViewShown()
    {
        return viewShown;
    }

}
