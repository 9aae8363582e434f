/*
 * Builds popup menus for model nodes. A MenuItemsProvider created over a terminal-context Scope
 * supplies the base items. The items from each entry in the extensions set follow, with a
 * separator before each non-empty group. A plain click asks the same provider to apply its default
 * action to the node. The class also publishes default tab-name arrays.
 */
package wmt.common.gui.views;

import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import portal.ui.widgets.ShowingBinder;
import unnamed.ComponentProvider2;
import unnamed.ClickTarget;
import unnamed.LocalizedText;
import unnamed.PublisherSource;
import unnamed.Scope;
import wmt.common.framework.ContextId;
import wmt.common.framework.ModelNode;

/**
 * Sets up the model that updates the context menu and does the menu pop-ups
 * when requested.
 */
public final class ContextMenuHandler implements ContextMenuListener
{

    public ContextMenuHandler( final JComponent viewContainer, final PublisherSource source, final String tabList[] )
    {
        // Delegates to the private constructor with the processing flag set to true.
        this( viewContainer, source, tabList, true );
    }


    private ContextMenuHandler( JComponent viewContainer, final PublisherSource renderer, final String tabList[], final boolean processingEnabled )
    {
        new ShowingBinder();
        // The scope pairs the publisher source with the terminal context, and the menu provider is
        // built on that scope with the given tab names.
        context = new Scope( renderer, ContextId.terminal );
        this.menuBuilder = new MenuItemsProvider( context, tabList, true );
    }


    public void showContextMenu( final MouseEvent mouseEvent, final ModelNode location, final ClickTarget languageResource )
    {
        // Marks the event consumed so other handlers can see that it was dealt with.
        mouseEvent.consume();
        final JPopupMenu menu = new JPopupMenu();
        addAllItems( menu, menuBuilder.getComponents( location ) );
        // An extension with at least one item gets a separator before its items, and one with none
        // adds nothing. The set is a HashSet, so extension groups come in no fixed order.
        for( final Iterator iterator = extensions.iterator(); iterator.hasNext(); )
        {
            final ComponentProvider2 extension = ( ComponentProvider2 ) iterator.next();
            final JComponent items[];
            if( ( items = extension.getComponents( location ) ).length > 0 )
                menu.addSeparator();
            addAllItems( menu, items );
        }
        // Shows the menu at the click point, in the clicked component's coordinates.
        menu.show( mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY() );
    }


    private static void addAllItems( final JPopupMenu menu, final JComponent items[] )
    {
        for( int index = 0; index < items.length; index++ )
            menu.add( items[ index ] );

    }


    public void handleClick( final MouseEvent mouseEvent, final ModelNode entityID )
    {
        mouseEvent.consume();
        menuBuilder.applyDefault( entityID );
    }

    /**
     * Public shared arrays, filled in the static block below; a change to any element is seen by
     * every user.
     */
    public static final String defaultTerminalTabNames[];

    public static final String defaultTabNames[];

    static
    {
        defaultTabNames = new String[]
		{
            "DiagProblemsActiveAlarms", "ConfEditPlugins", "DiagSystemControls", "DiagParts", "DiagPerformanceMonitor", "DiagHistory"
        };
        final String defaultTerminalTabNamesForSpa[] =
		{
            "DiagProblemsActiveAlarms", "ConfEditPlugins", "DiagSystemControls", "DiagParts", "DiagPerformanceMonitor", "DiagHistory"
        };
        final String defaultTerminalTabNamesForStaff[] =
		{
            "DiagProblemsActiveAlarms", "DiagSystemControls", "DiagParts", "DiagPerformanceMonitor", "DiagHistory"
        };
        defaultTerminalTabNames = new String[]
		{
            "DiagTerminalSummary", "DiagProblemsActiveAlarms", "DiagProblemsEventBrowser"
        };
        LocalizedText.contextMenuText.join( new String[0] );
    }

    private final MenuItemsProvider menuBuilder;
	private Scope context;
    private final Set extensions = new HashSet();
}
