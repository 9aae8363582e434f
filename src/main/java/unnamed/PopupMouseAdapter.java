/*
 * Shows a popup menu at the mouse position when the platform's popup trigger occurs. The trigger
 * is checked on both press and release because Swing platforms differ on which event carries it.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import portal.publishers.ValueSource2;

public final class PopupMouseAdapter
		extends MouseAdapter
{
	PopupMouseAdapter(JPopupMenu jpopupmenu, ValueSource2 publisher)
	{
		popupMenu = jpopupmenu;
		enabledCondition = publisher;
	}

	PopupMouseAdapter(JPopupMenu jpopupmenu)
	{
		popupMenu = jpopupmenu;
		enabledCondition = null;
	}

	public final void mousePressed(MouseEvent mouseevent)
	{
		// Without a condition, or while it is not valid, the menu is allowed; otherwise the
		// published Boolean decides.
		boolean flag = enabledCondition == null || !enabledCondition.isValid() ? true : ((Boolean) enabledCondition.getValue()).booleanValue();
		if (flag && mouseevent.isPopupTrigger())
		{
			Point point = mouseevent.getPoint();
			popupMenu.show(mouseevent.getComponent(), point.x, point.y);
		}
	}

	public final void mouseReleased(MouseEvent mouseevent)
	{
		boolean flag = enabledCondition == null || !enabledCondition.isValid() ? true : ((Boolean) enabledCondition.getValue()).booleanValue();
		if (flag && mouseevent.isPopupTrigger())
		{
			Point point = mouseevent.getPoint();
			popupMenu.show(mouseevent.getComponent(), point.x, point.y);
		}
	}

	private final JPopupMenu popupMenu;
	private final ValueSource2 enabledCondition;
}
