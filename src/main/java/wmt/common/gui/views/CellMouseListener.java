package wmt.common.gui.views;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import portal.publishers.ValueTable;

import unnamed.ConnectionMonitor;
import unnamed.IntHolder;

/**
 * Starts and ends drags on a bar cell and keeps its hover state in step with the pointer.
 */
final class CellMouseListener implements MouseListener
{
	private BarCell cellView;
	private ValueTable cellData;

	CellMouseListener(BarCell barCell, ValueTable valueTable)
	{
		cellView = barCell;
		cellData = valueTable;
	}

	public void mouseClicked(MouseEvent mouseevent)
	{
	}

	public void mouseReleased(MouseEvent event)
	{
		// The default cursor is restored only when release happens outside the cell; inside, hover
		// handling keeps its own cursor.
		if(!cellView.contains(event))
			cellView.panel.setCursor(Cursor.getPredefinedCursor(0));

		cellView.dragging = false;
		cellView.dirty = false;
		cellView.panel.revalidate();
		cellView.panel.repaint();
	}

	public void mousePressed(MouseEvent event)
	{
		if(cellView.contains(event))
		{
			cellView.dragging = true;
			// Records the configured value at press time so the drag can be measured against it.
			cellView.startValue = (IntHolder)cellData.getValue(ConnectionMonitor.fixedColumn);
			cellView.dirty = true;
			BarCell.beginDrag(cellView, event, cellData);
			cellView.panel.revalidate();
			cellView.panel.repaint();
		}
		else
		{
			cellView.dragging = false;
		}
	}

	public void mouseExited(MouseEvent event)
	{
		BarCell.updateHover(cellView, event);
		// -1 marks that the pointer is no longer over the cell.
		cellView.hoverX = -1;
		cellView.dirty = false;
		cellView.panel.revalidate();
		cellView.panel.repaint();
	}

	public void mouseEntered(MouseEvent event)
	{
		BarCell.updateHover(cellView, event);

		// Re-entering during a drag marks the cell dirty again so the drag keeps showing.
		if(cellView.dragging)
			cellView.dirty = true;

		cellView.hoverX = event.getX();
		cellView.panel.revalidate();
		cellView.panel.repaint();
	}
}
