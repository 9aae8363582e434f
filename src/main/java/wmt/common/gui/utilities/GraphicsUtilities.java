package wmt.common.gui.utilities;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * Drawing helpers for off-screen buffers.
 */
public final class GraphicsUtilities
{
	private GraphicsUtilities() {}

	/** Clears the area from the origin to the size to full transparency. */
	public static void clear(Graphics2D g, Dimension size)
	{
		Composite composite = g.getComposite();
		g.setComposite(AlphaComposite.Clear);
		g.fillRect(0, 0, size.width, size.height);
		g.setComposite(composite);
	}
}
