/*
 * Handles button presses and border crossings for one RangeSlider cell and its row table, sharing
 * the dragging, showTooltip and tooltipWidth fields with CellMouseMotionListener. A press near the
 * edge starts a drag and a release ends it. Every handler except mouseClicked revalidates and
 * repaints the cell's host after changing that state.
 */
package wmt.common.gui.views;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import portal.publishers.ValueTable;

import unnamed.ConnectionMonitor;
import unnamed.IntHolder;

final class CellMouseListener implements MouseListener
{
	private RangeSlider cellView;
	private ValueTable cellData;

	CellMouseListener(RangeSlider barCell, ValueTable valueTable)
	{
		cellView = barCell;
		cellData = valueTable;
	}

	public void mouseClicked(MouseEvent mouseevent)
	{
	}

	public void mouseReleased(MouseEvent event)
	{
		// The default cursor returns only when the release lands away from the edge.
		if(!cellView.isNearEdge(event))
			cellView.host.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		cellView.dragging = false;
		cellView.showTooltip = false;
		cellView.host.revalidate();
		cellView.host.repaint();
	}

	public void mousePressed(MouseEvent event)
	{
		// Only a press near the edge starts a drag; the fixed column's value is saved as
		// originalValue before moveLimit changes it.
		if(cellView.isNearEdge(event))
		{
			cellView.dragging = true;
			cellView.originalValue = (IntHolder)cellData.getValue(ConnectionMonitor.fixedColumn);
			cellView.showTooltip = true;
			RangeSlider.moveLimit(cellView, event, cellData);
			cellView.host.revalidate();
			cellView.host.repaint();
		}
		else
		{
			cellView.dragging = false;
		}
	}

	public void mouseExited(MouseEvent event)
	{
		RangeSlider.updateCursor(cellView, event);
		// -1 marks the pointer as outside the cell, and the tooltip is hidden with it.
		cellView.tooltipWidth = -1;
		cellView.showTooltip = false;
		cellView.host.revalidate();
		cellView.host.repaint();
	}

	public void mouseEntered(MouseEvent event)
	{
		RangeSlider.updateCursor(cellView, event);

		// Re-entering during a drag brings the tooltip back.
		if(cellView.dragging)
			cellView.showTooltip = true;

		cellView.tooltipWidth = event.getX();
		cellView.host.revalidate();
		cellView.host.repaint();
	}
}
