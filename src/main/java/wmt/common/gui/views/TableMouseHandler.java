package wmt.common.gui.views;

import java.awt.event.MouseEvent;

import unnamed.ClickTarget;
import unnamed.Expression;
import unnamed.MouseActionHandler;
import wmt.common.framework.ModelNode;

/**
 * Handles mouse actions.
 */
public final class TableMouseHandler implements MouseActionHandler
{
    private ContextMenuListener contextMenu;
    private boolean doubleClickEnabled = true;


    /**
     * Constructor.
     */
    public TableMouseHandler()
    {
        super();
	contextMenu = null;
    }


    /**
     * Constructor.
     */
    public TableMouseHandler(ContextMenuListener listener)
    {
	super();
	contextMenu = listener;
    }


    /**
     * Show the context menu on a popup trigger.
     */
    public final void handleMouse(Expression context,
			    MouseEvent event,
			    ClickTarget qualifier)
    {
	// check for valid listener
	if (contextMenu == null)
	{
	    // A handler without a listener is a setup error; the assertion only fires when assertions
	    // are enabled.
	    assert false;
	    return;
	}

	// check if already handled
	if (event.isConsumed())
	{
	    return;
	}

	// invoke the context menu
        if ((context == null) || (context instanceof ModelNode))
	{
            ModelNode target = (ModelNode)context;
	    if (event.isPopupTrigger())
	    {
		contextMenu.showContextMenu(event, target, qualifier);
	    }

	    // else check for double-click
	    else if (doubleClickEnabled &&
		     (event.getID() == MouseEvent.MOUSE_PRESSED) &&
		     (event.getButton() == MouseEvent.BUTTON1) &&
		     (event.getClickCount() >= 2))
	    {
		contextMenu.handleClick(event, target);
	    }
	}
    }


    /**
     * Disable the double-click function.
     */
    public final void disableDoubleClick(boolean st)
    {
	// The argument is ignored; every call disables double-click permanently.
	doubleClickEnabled = false;
    }
}
