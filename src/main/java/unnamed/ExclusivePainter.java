/*
 * Paints only the free balloons, those neither actively linked nor connected, through the default
 * painter. When the mouse position is known, it also draws a line in the second colour from the
 * first channel node to the pointer.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

final class ExclusivePainter
	implements ItemRenderer
{

	public final void draw(JPanel view, Graphics2D g, Point mousePoint, InfoBalloon items[], List selection)
	{
		List nonProtectingItems = new ArrayList();
		InfoBalloon candidates[] = items;
		int i = 0;
		for (int j = candidates.length; i < j; i++)
		{
			InfoBalloon item = candidates[i];
			if (!item.getState().getLink().isActive() && !item.getState().isConnected())
				nonProtectingItems.add(item);
		}

		// Only the filtered array is passed on, so the default painter never sees linked or
		// connected balloons.
		OverlayRenderer.defaultPainter.draw(view, g, mousePoint, (InfoBalloon[])nonProtectingItems.toArray(new InfoBalloon[0]), selection);
		g.setColor(LinkDrawing.lineColor(1, view));
		// The channel node is searched for in the full item array, not only among the free
		// balloons.
		InfoBalloon linePoint = OverlayRenderer.findFirstChannelNode(items, g, view, mousePoint);
		if (mousePoint != null)
			LinkDrawing.drawLinkTo(view, g, linePoint, mousePoint);
	}

	/**
	 * Needs at least six items.
	 */
	public final void setItems(InfoBalloon items[])
	{
		items[4].setAnchored(true);
		items[5].setAnchored(true);
	}
}
