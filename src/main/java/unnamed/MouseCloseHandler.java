/*
 * Any mouse press on a watched component calls the popup's handleTrigger, the same call
 * ActionRefreshListener makes for action events.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseCloseHandler extends MouseAdapter
{
	private InlinePopup owner;
	
    MouseCloseHandler(InlinePopup popup)
    {
        super();
        owner = popup;
    }

    public final void mousePressed(MouseEvent mouseevent)
    {
        owner.handleTrigger();
    }
}
