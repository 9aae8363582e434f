/*
 * Draws a 14 by 10 pixel swatch in the owning label's color: a filled rounded rectangle, a
 * brighter inner outline and a gray outer border, with antialiasing switched on for the drawing
 * and set back afterwards.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/**
 * Paints a round rectangular display of some color onto a graphics context.
 */
final class ColorSwatchIcon implements Icon
{
	/**
	 * Creates a swatch icon.
	 *
	 * @param label - the owning label.
	 */
	ColorSwatchIcon(ValueLabel label)
	{
		owner = label;
	}

	//================
	// Public Methods
	//================

	@Override public void paintIcon(Component iconOwner,
		Graphics graphics,
		int x,
		int y)
	{
		var graphics2d = (Graphics2D)graphics;
		graphics2d.setRenderingHint(
			RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);
		// The owner's color is read on every paint, so setting it and repainting the label is
		// enough to show a new color.
		graphics2d.setColor(owner.color);
		graphics2d.fillRoundRect(
			x + 1,
			y + 1,
			getIconWidth() - 1,
			getIconHeight() - 1,
			4,
			4);
		graphics2d.setColor(owner.color.brighter());
		graphics2d.drawRoundRect(
			x + 1,
			y + 1,
			getIconWidth() - 2,
			getIconHeight() - 2,
			4,
			4);
		graphics2d.setColor(Color.GRAY);
		// The gray border starts at x, y and spans width minus one, so it encloses the fill and
		// highlight, which are inset by one pixel.
		graphics2d.drawRoundRect(
			x,
			y,
			getIconWidth() - 1,
			getIconHeight() - 1,
			4,
			4);
		// The hint goes back to the default value, not to whatever value was set before this call.
		graphics2d.setRenderingHint(
			RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_DEFAULT);
	}

	@Override public int getIconHeight()
	{
		return 10;
	}

	@Override public int getIconWidth()
	{
		return 14;
	}

	//=============
	// Fields
	//=============

	/**
	 * The owner label.
	 */
	private ValueLabel owner;
}
