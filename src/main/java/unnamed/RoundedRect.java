package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.RoundRectangle2D;

/**
 * A rectangle with rounded corners that paints itself filled with a background colour and
 * outlined in a border colour and width.
 */
public final class RoundedRect
{
	private final RoundRectangle2D shape;
	private Color background;
	private Color borderColor = Color.BLACK;
	private int borderWidth = 1;

	public RoundedRect(int x, int y, int width, int height, int arc)
	{
		shape = new RoundRectangle2D.Float(x, y, width, height, arc, arc);
	}

	public final void setBackground(Color color)
	{
		background = color;
	}

	public final void setBorderColor(Color color)
	{
		borderColor = color;
	}

	public final void setBorderWidth(int width)
	{
		borderWidth = width;
	}

	/**
	 * Leaves the graphics' colour, stroke and antialiasing as they were.
	 */
	public final void paint(Graphics2D g)
	{
		Color oldColor = g.getColor();
		Stroke oldStroke = g.getStroke();
		Object oldHint = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (background != null)
		{
			g.setColor(background);
			g.fill(shape);
		}
		if (borderWidth > 0 && borderColor != null)
		{
			g.setColor(borderColor);
			g.setStroke(new BasicStroke(borderWidth));
			g.draw(shape);
		}
		g.setColor(oldColor);
		g.setStroke(oldStroke);
		if (oldHint != null)
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHint);
	}
}
