/*
 * Draws a pie chart on an OverlayPanel. Sectors are kept in a TreeMap keyed by Integer, so layout
 * and painting follow ascending key order. Each add or remove reruns layoutSectors, which gives
 * every slice its running offset and files labelled slices into four LabelColumn renderers; it
 * then resizes, validates and repaints. paint works out the circle size and centre from the bounds
 * or the fixed diameter, then draws sectors, guide lines and labels in that order. total is the
 * slot count of a complete circle. When the slices' slots do not add up to it, sectors get
 * outlines and the guides are skipped.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JPanel;

public final class PieChart
{
	private final Map sectors = new TreeMap();
	/**
	 * Indexed by a slice's getPosition, so positions must lie in 0 to 3. The four columns cover
	 * each pairing of the two constructor flags.
	 */
	private final LabelColumn sliceRenderers[] = {
		new LabelColumn(this, false, false), new LabelColumn(this, false, true), new LabelColumn(this, true, true), new LabelColumn(this, true, false)
	};
	/**
	 * Slot count expected for a full circle. layoutSectors compares it with the slices' summed
	 * slots.
	 */
	final int total;
	private Color outlineColor = Color.LIGHT_GRAY;
	private Stroke outlineStroke = new BasicStroke(2.0F);
	/**
	 * 0 means the circle is sized from the paint bounds and updateSize does nothing. Any other
	 * value fixes the circle size.
	 */
	private int fixedDiameter;
	/**
	 * center and radius are only set by paint, so pointAt and boundsFor depend on a paint having
	 * run.
	 */
	Point2D center;
	int radius;
	final JPanel panel = new OverlayPanel(this);
	private boolean outlined;
	boolean animated = true;

	public final void paint(
			Graphics g,
			Rectangle rect)
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(
			RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setStroke(outlineStroke);
		if (fixedDiameter == 0)
		{
			// Despite its name, radius holds the circle's full width, because boundsFor uses it as
			// the box side. For example, 200x150 bounds give 148, and the centre is then 75 pixels
			// right of and 75 below the bounds' top-left corner.
			this.radius =
				Math.min(rect.width, rect.height) - 2;
		}
		else
		{
			this.radius = this.fixedDiameter - 2;
		}
		// The circle sits at the left edge with a 1-pixel margin and is centred vertically.
		this.center = new Point2D.Double(
			((double) rect.x + ((double) this.radius / 2D) + 1.0D),
			((double) rect.y + (double) rect.height / 2D));
		// Sectors are drawn first, then guides on top of them, then labels last so that text is
		// never covered.
		paintSectors(g2);
		paintGuides(g2);
		paintSlices(g2);
		// Resets antialiasing and the stroke, so later painting on the same Graphics is not
		// affected.
		g2.setRenderingHint(
			RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		g2.setStroke(new BasicStroke());
	}

	private void paintSectors(Graphics2D g)
	{
		for (AngularSlice slice : (Collection<AngularSlice>) sectors.values())
		{
			g.setColor(slice.getColor());
			// Each unit of a slice's count shrinks its arc by 20 percent of the circle. With
			// radius 100, count 0 gives a 100 box, count 1 gives 80 and count 2 gives 60.
			Rectangle2D rec =
				boundsFor(
					radius * (1.0D - 0.20000000000000001D * (double) slice.getCount()));
			// Arc type 2 is Arc2D.PIE, so each arc is closed to the centre. Angles are in degrees.
			Arc2D.Double arc = new Arc2D.Double(
				rec, slice.getStartAngle(), slice.getSweepAngle(), 2);
			g.fill(arc);
			// The colour is set even when no outline is drawn. When there is at least one sector,
			// paintGuides then draws in outlineColor.
			g.setColor(outlineColor);
			if (outlined)
			{
				g.draw(arc);
			}
		}
	}

	private Rectangle2D boundsFor(
			double d)
	{
		return new Rectangle2D.Double(
			center.getX() - d / 2D, center.getY() - d / 2D, d, d);
	}

	private void paintGuides(Graphics2D g)
	{
		if (!outlined)
		{
			if (sectors.size() > 1)
			{
				// radius is the full width, so half of it minus half a pixel keeps each guide line
				// just inside the circle's edge.
				double d = (double) radius / 2D - 0.5D;
				for (AngularSlice slice : (Collection<AngularSlice>) sectors.values())
				{
					g.draw(
						new Line2D.Double(
							center, pointAt(slice.getStartAngle(), d)));
				}
			}
			// The outer circle is drawn only when the slots fill the circle exactly. In that case
			// no sector outlines are drawn.
			Rectangle2D rec =
				boundsFor(radius);
			g.draw(
				new Ellipse2D.Double(
					rec.getX(), rec.getY(), rec.getWidth(), rec.getHeight()));
		}
	}

	private void paintSlices(Graphics2D g)
	{
		LabelColumn columns[];
		int k =
			(columns
				= sliceRenderers).length;
		for (int l = 0; l < k; l++)
		{
			LabelColumn column =
				columns[l];
			// Each of the four label columns paints its own slices, in array order.
			LabelColumn.paintSlice(column, g);
		}
	}

	public PieChart(
			int i)
	{
		total = i;
	}

	public final JComponent getComponent()
	{
		return panel;
	}

	public final void addSector(
			int i,
			Color color,
			int j,
			String s)
	{
		// Putting an existing key replaces that sector, so re-adding an index updates it rather
		// than adding a second one.
		sectors.put(
			new Integer(i),
			new AngularSlice(this, color, j, s));
		layoutSectors();
		updateSize();
		panel.validate();
		panel.repaint();
	}

	private void layoutSectors()
	{
		LabelColumn columns[];
		int i =
			(columns
				= sliceRenderers).length;
		for (int j = 0; j < i; j++)
		{
			LabelColumn column =
				columns[j];
			// The columns are emptied first, so labels from removed or changed sectors do not
			// remain.
			column.clear();
		}
		int k = 0;
		for (AngularSlice slice : (Collection<AngularSlice>) sectors.values())
		{
			// Each offset is the sum of the slots before it in key order. For example, slots 3, 2
			// and 5 give offsets 0, 3 and 5, and the sum is 10.
			slice.setOffset(k);
			k += slice.getSlot();
			// Only slices with a non-empty label go into a column. A null or empty label is drawn
			// without text.
			if (slice.getLabel() != null
					&& slice.getLabel().length() != 0)
			{
				LabelColumn column =
					sliceRenderers[slice.getPosition()];
				column.addLabel(slice);
			}
		}

		// True whenever the summed slots differ from total, whether they fall short or go over.
		outlined =
			k != total;
	}

	private void updateSize()
	{
		if (fixedDiameter == 0)
		{
			return;
		}
		// The preferred height is the larger of the diameter and the tallest column, at two
		// ascents per label. The width is the diameter plus twice the widest label, padded with
		// two spaces. For example, a diameter of 100 and a 40-pixel label give 180.
		FontMetrics fontmetrics = panel.getFontMetrics(panel.getFont());
		int i = 0;
		LabelColumn columns[];
		int j =
			(columns
				= sliceRenderers).length;
		for (int k = 0; k < j; k++)
		{
			LabelColumn column =
				columns[k];
			i =
				Math.max(i, (column.size() << 1) * fontmetrics.getAscent());
		}

		int l = 0;
		for (AngularSlice angularslice : (Collection<AngularSlice>) sectors.values())
		{
			if (angularslice.getLabel() != null)
			{
				l = Math.max(
					l,
					fontmetrics.stringWidth(
						(new StringBuffer()).append("  ").append(angularslice.getLabel()).toString()));
			}
		}

		panel.setPreferredSize(
			new Dimension(
				fixedDiameter + (l << 1), Math.max(fixedDiameter, i)));
	}

	private Point2D pointAt(
			double d,
			double d1)
	{
		// The angle is converted from degrees to radians. The y offset is subtracted because
		// screen y grows downward, so angles run counter-clockwise from three o'clock as in Arc2D.
		// For example, 90 degrees at distance 10 is 10 pixels above the centre.
		double d2 =
			(3.1415926535897931D * d) / 180D;
		return new Point2D.Double(
			center.getX() + d1 * Math.cos(d2),
			center.getY() - d1 * Math.sin(d2));
	}

	/**
	 * Like addSector, removal redoes layout and label columns.
	 */
	public final void removeSector(
			int i)
	{
		sectors.remove(new Integer(i));
		layoutSectors();
		updateSize();
		panel.validate();
		panel.repaint();
	}

	/** Shows the sector of the given index, as addSector. */
	public final void setSlice(
			int i,
			Color color,
			int j,
			String s)
	{
		addSector(i, color, j, s);
	}

	/** As removeSector. */
	public final void removeSlice(
			int i)
	{
		removeSector(i);
	}

	public final void setOutlineColor(Color color)
	{
		outlineColor = color;
	}

	public final void setStroke(Stroke stroke)
	{
		outlineStroke = stroke;
	}

	public final void setFont(Font font)
	{
		panel.setFont(font);
	}

	/**
	 * Sets only the minimum and preferred sizes. Label space is added by updateSize at the next
	 * add or remove.
	 */
	public final void setDiameter(int i)
	{
		fixedDiameter = i;
		panel.setMinimumSize(
			new Dimension(fixedDiameter, fixedDiameter));
		panel.setPreferredSize(
			new Dimension(fixedDiameter, fixedDiameter));
	}

	public final void setAnimated(boolean flag)
	{
		animated = flag;
	}

	public final int getDiameter()
	{
		return fixedDiameter;
	}

	// Lets the label columns place points on the chart's circle.
	static Point2D pointFor(PieChart chart, double d, double d1)
	{
		return chart.pointAt(d, d1);
	}

}
