/*
 * Follows pointer motion over one RangeSlider cell: moving updates the cursor and the tooltip
 * position and shows the tooltip, while dragging moves the limit only when CellMouseListener has
 * set dragging on a press near the edge.
 */
package wmt.common.gui.views;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import portal.publishers.ValueTable;

final class CellMouseMotionListener implements MouseMotionListener
{
	private RangeSlider cellView;
	private ValueTable cellData;

	CellMouseMotionListener(RangeSlider barCell, ValueTable valueTable)
	{
		cellView = barCell;
		cellData = valueTable;
	}

	public void mouseMoved(MouseEvent event)
	{
		RangeSlider.updateCursor(cellView, event);
		cellView.tooltipWidth = event.getX();
		cellView.showTooltip = true;
		cellView.host.revalidate();
		cellView.host.repaint();
	}

	public void mouseDragged(MouseEvent event)
	{
		// A drag that began away from the edge does nothing here.
		if(cellView.dragging)
		{
			// The resize cursor is shown for the duration of a
			// horizontal drag.
			cellView.host.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
			cellView.tooltipWidth = event.getX();
			cellView.showTooltip = true;
			RangeSlider.updateCursor(cellView, event);
			RangeSlider.moveLimit(cellView, event, cellData);
		}
	}
}
