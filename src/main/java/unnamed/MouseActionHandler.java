/*
 * Callback for a mouse event together with an expression and a click target.
 */
package unnamed;

import java.awt.event.MouseEvent;

public abstract interface MouseActionHandler
{
	public abstract void handleMouse(Expression paramExpression, MouseEvent paramMouseEvent, ClickTarget paramClickTarget);
}
