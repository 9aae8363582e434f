/*
 * Lets components drawn inside table header columns receive left-button presses and releases,
 * while non-left presses skip even the default handling. A press that isn't resizing a column, and
 * that the header accepts through dispatchColumnEvent, picks the deepest component under the
 * pointer in the header's active component as target. The press and the matching release are
 * converted to that target's coordinates and dispatched to it, and the release then clears the
 * target.
 */
package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

public final class HeaderMouseHandler extends
        BasicTableHeaderUI.MouseInputHandler {
	private Component target;
	private TableHeaderView header;

	public HeaderMouseHandler(ColumnHeaderUI ui, TableHeaderView header) {
		// Binds the inherited handler to the given UI as its enclosing instance.
		ui.super();
		this.header = header;
	}

	private boolean forwardEvent(MouseEvent mouseevent) {
		if (null == target)
			return false;
		MouseEvent converted
				= SwingUtilities.convertMouseEvent(header, mouseevent,
				target);
		target.dispatchEvent(converted);
		return true;
	}

	public final void mousePressed(MouseEvent mouseevent) {
		if (!SwingUtilities.isLeftMouseButton(mouseevent))
			return;
		super.mousePressed(mouseevent);
		if (null == header.getResizingColumn()) {
			Point point = mouseevent.getPoint();
			TableColumnModel columnModel;
			int column
					= ((columnModel = header.getColumnModel())
					.getColumnIndexAtX(point.x));
			if (column != -1 && header.dispatchColumnEvent(column, mouseevent)) {
				// remember the deepest component under the press so later events reach it too
				Component component
						= header.getActiveComponent();
				Point convertedPoint = SwingUtilities.convertPoint(header, mouseevent.getPoint(), component);
				target = SwingUtilities.getDeepestComponentAt(component, convertedPoint.x, convertedPoint.y);
				forwardEvent(mouseevent);
			}
		}
	}

	@Override
	public final void mouseReleased(MouseEvent mouseevent) {
		super.mouseReleased(mouseevent);
		if (!(SwingUtilities.isLeftMouseButton(mouseevent)))
			return;
		forwardEvent(mouseevent);
		// Cleared even when no target was set, so a later release can't reach a stale component.
		target = null;
	}
}
