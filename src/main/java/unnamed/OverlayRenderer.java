/*
 * Paints connection overlays on a transparent, non-double-buffered panel drawn over other
 * components. A paint pass turns on antialiasing and a 2-pixel stroke and draws a dot for each
 * marker. It then finds an origin from the first marker's grid, hands everything to the current
 * ItemRenderer, and resets the graphics state. The static ItemRenderer instances are the available
 * painters, swapped in with setPainter.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

public final class OverlayRenderer
{
	static final BasicStroke lineStroke;
	public static final ConnectionPainter defaultPainter;
	public static final ItemRenderer emptyPainter;
	public static final ItemRenderer boxPainter;
	public static final ItemRenderer gridPainter;
	public static final ItemRenderer dotPainter;
	public static final ItemRenderer fillPainter;
	final JPanel canvas;
	final InfoBalloon nodes[];
	final List markers;
	ItemRenderer painter;

	public OverlayRenderer(InfoBalloon balloon, InfoBalloon nodes[], List markers)
	{
		canvas = new PaintDelegatePanel(this);
		painter = defaultPainter;
		this.nodes = nodes;
		this.markers = markers;
		canvas.setDoubleBuffered(false);
		// Non-opaque so the components underneath stay visible through the overlay.
		canvas.setOpaque(false);
	}

	public final void setPainter(ItemRenderer painter)
	{
		this.painter = painter;
		// The new painter receives the node array before the repaint this call triggers.
		painter.setItems(nodes);
		canvas.repaint();
	}

	public final void paint(Graphics2D graphics)
	{
		Stroke stroke = graphics.getStroke();
		graphics.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setStroke(lineStroke);
		drawMarkers(graphics);
		Point point = originPoint();
		painter.draw(canvas, graphics, point, nodes, markers);
		graphics.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		// Antialiasing is reset to the default hint, while the stroke is restored to the one saved
		// on entry.
		graphics.setStroke(stroke);
	}

	final Point originPoint()
	{
		// With no markers there is no origin, and the painter then receives a null point.
		if(markers.size() == 0)
		{
			return null;
		} else
		{
			CellGrid grid = ((ColumnReorderer)markers.get(0)).getGrid();
			NearestFinder finder = new NearestFinder(grid);
			return NearestFinder.findBestPoint(finder);
		}
	}

	final void drawMarkers(Graphics2D graphics)
	{
		for(Iterator iterator = markers.iterator(); iterator.hasNext();)
		{
			ColumnReorderer marker;
			Point point;
			// Each entry must be a ColumnReorderer; markers whose grid yields no nearest point are
			// skipped.
			if((point = NearestFinder.findBestPoint(new NearestFinder((marker = (ColumnReorderer)iterator.next()).getGrid()))) != null)
			{
				// Draws a 7-pixel circle centred on the point, spanning x-3 to x+3.
				graphics.fillOval(point.x - 3, point.y - 3, 7, 7);
			}
		}

	}

	// returns the first node on a channel slot at position 0
	static InfoBalloon findFirstChannelNode(InfoBalloon nodes[], Graphics2D graphics, JPanel panel, Point point)
	{
		for(int i = 0; i < nodes.length; i++)
		{
			InfoBalloon node;
			Slot slot;
			if((slot = (node = nodes[i]).getLocation().getSlot()).isChannel() && slot.getPosition() == 0)
				return node;
		}

		// Null when no node sits on a channel slot at position 0.
		return null;
	}

	/**
	 * Repeats the steps of paint on the given renderer's canvas, painter, nodes and markers.
	 */
	static void paintOverlay(OverlayRenderer renderer, Graphics2D graphics)
	{
		Stroke stroke = graphics.getStroke();
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics.setStroke(lineStroke);
		renderer.drawMarkers(graphics);
		Point point = renderer.originPoint();
		renderer.painter.draw(renderer.canvas, graphics, point, renderer.nodes, renderer.markers);
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		graphics.setStroke(stroke);
	}

	static
	{
		lineStroke = new BasicStroke(2.0F);
		defaultPainter = new ConnectionPainter(ProtectionMode.DEFAULT_GROUP);
		emptyPainter = new PaintDelegate();
		boxPainter = new ConnectedLinePainter();
		new ExclusivePainter();
		gridPainter = new CrossLinePainter();
		dotPainter = new ConnectorPainter();
		fillPainter = new PairLinePainter();
	}
}
