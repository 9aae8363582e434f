/*
 * A Swing border that draws a rounded outline in a set color, by default 0x3f78bb. It adds a small
 * dot at a point from a PositionProvider whenever that provider is not active. The second
 * constructor replaces the default color.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.border.Border;

public final class RoundedPortBorder implements Border
{
	public RoundedPortBorder(PositionProvider provider)
	{
		color = new Color(0x3f78bb);
		portSource = provider;
	}

	public RoundedPortBorder(PositionProvider provider, Color color2)
	{
		color = new Color(0x3f78bb);
		portSource = provider;
		color = color2;
	}

	public final void paintBorder(Component component, Graphics g, int x, int y, int width, int height)
	{
		// Components 14 pixels or smaller in either dimension get no border at all.
		if(width <= 14 || height <= 14)
			return;
		Graphics2D graphics2d = (Graphics2D)g;
		// Inset 3 pixels on each side horizontally, with 1 pixel taken off width and height so the
		// 2-pixel stroke stays inside the bounds.
		RoundedRect shape = new RoundedRect(x + 3, y, (width - 6) - 1, height - 1, 6);
		shape.setBackground(component.getBackground());
		shape.setBorderColor(color);
		shape.setBorderWidth(2);
		shape.paint(graphics2d);
		Point point = portSource.getPoint();
		Rectangle rectangle = component.getBounds();
		graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if(!portSource.isActive())
		{
			int dotX = 0;
			// The point is taken in the same coordinates as the component's bounds. Left of
			// centre, the 6-pixel dot starts at the point; otherwise it ends there, so it stays
			// inside the component.
			if(point.x < rectangle.getCenterX())
				dotX = point.x - rectangle.x;
			else
				dotX = point.x - rectangle.x - 6;
			// Subtracting 3 centres the dot vertically on the point.
			graphics2d.fillOval(dotX, (point.y - rectangle.y) - 3, 6, 6);
		}
		// Restores default antialiasing and a plain stroke for later painting with the same
		// Graphics.
		graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		graphics2d.setStroke(new BasicStroke());
	}

	public final Insets getBorderInsets(Component component)
	{
		return insets;
	}

	public final boolean isBorderOpaque()
	{
		return false;
	}

	private PositionProvider portSource;
	/**
	 * Shared by every instance: 4 pixels top and bottom, 7 pixels at the sides.
	 */
	private static Insets insets = new Insets(4, 7, 4, 7);
	private Color color;

}
