package wmt.common.gui.views;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import portal.publishers.ValueTable;

/**
 * Tracks the pointer over a bar cell so it can repaint its hover marker and push drag changes to
 * the row's data.
 */
final class CellMouseMotionListener implements MouseMotionListener
{
	private BarCell cellView;
	private ValueTable cellData;

	CellMouseMotionListener(BarCell barCell, ValueTable valueTable)
	{
		cellView = barCell;
		cellData = valueTable;
	}

	public void mouseMoved(MouseEvent event)
	{
		BarCell.updateHover(cellView, event);
		cellView.hoverX = event.getX();
		cellView.dirty = true;
		cellView.panel.revalidate();
		cellView.panel.repaint();
	}

	public void mouseDragged(MouseEvent event)
	{
		// Drags that did not begin with a press inside the cell are ignored.
		if(cellView.dragging)
		{
			// Predefined cursor 11 is Cursor.E_RESIZE_CURSOR, shown for the duration of a
			// horizontal drag.
			cellView.panel.setCursor(Cursor.getPredefinedCursor(11));
			cellView.hoverX = event.getX();
			cellView.dirty = true;
			BarCell.updateHover(cellView, event);
			BarCell.beginDrag(cellView, event, cellData);
		}
	}
}
