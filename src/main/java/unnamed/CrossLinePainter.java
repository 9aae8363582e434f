/*
 * Draws the candidate links for a cross connection. Each free balloon, meaning one neither
 * actively linked nor connected, is linked to the first channel node and to every other free
 * balloon. A line in the second colour then runs from that node to the mouse.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;

import javax.swing.JPanel;

final class CrossLinePainter
	implements ItemRenderer
{

	public final void draw(JPanel view, Graphics2D g, Point mousePoint, InfoBalloon items[], List selection)
	{
		InfoBalloon moveLinePoint = OverlayRenderer.findFirstChannelNode(items, g, view, mousePoint);
		for (int i = 0; i < items.length; i++)
		{
			g.setColor(LinkDrawing.lineColor(0, view));
			InfoBalloon item = items[i];
			if (!isFree(item))
				continue;
			LinkDrawing.drawLink(view, g, item, moveLinePoint);
			// The inner loop skips only j == i, so each pair of free balloons is drawn twice, once
			// from each end.
			for (int j = 0; j < items.length; j++)
			{
				if (j == i)
					continue;
				InfoBalloon currentItem = items[j];
				if (isFree(currentItem))
					LinkDrawing.drawLink(view, g, item, currentItem);
			}

		}

		g.setColor(LinkDrawing.lineColor(1, view));
		// The mouse line is drawn only when a pointer position is known.
		if (mousePoint != null)
		{
			Point linePoint = LinkDrawing.centerOf(view, moveLinePoint);
			g.drawLine(linePoint.x, linePoint.y, mousePoint.x, mousePoint.y);
		}
	}

	private static boolean isFree(InfoBalloon item)
	{
		return !item.getState().getLink().isActive() && !item.getState().isConnected();
	}

	/**
	 * Needs at least six items; balloons 4 and 5 are marked as anchored.
	 */
	public final void setItems(InfoBalloon items[])
	{
		items[4].setAnchored(true);
		items[5].setAnchored(true);
	}
}
