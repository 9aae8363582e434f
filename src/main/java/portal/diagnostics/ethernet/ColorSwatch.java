/*
 * Paints a fixed 10 by 10 pixel square in the given colour with a black outline, and reports that
 * size as its preferred size.
 */
package portal.diagnostics.ethernet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

final class ColorSwatch
	extends JComponent
{
	private Color fillColor;
	private int width = 10;
	private int height = 10;
	
	public ColorSwatch(Color color)
	{
		this.fillColor = color;
	}
	
	protected final void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(fillColor);
		g2.fillRect(0, 0, width, height);
		g2.setColor(Color.BLACK);
		// drawRect covers one pixel more than its width and height, so the outline uses 9 to stay
		// inside the 10-pixel fill.
		g2.drawRect(0, 0, width - 1, height - 1);
		g2.dispose();
	}
	
	public final Dimension getPreferredSize()
	{
		return new Dimension(width, height);
	}
}
