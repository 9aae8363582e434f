package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The border of a port row's header: a little room around it and a line beneath that separates
 * it from the row's details.
 */
public final class RowBorder extends AbstractBorder {
	private final DetailRow row;

	public RowBorder(DetailRow row) {
		this.row = row;
	}

	public final Insets getBorderInsets(Component c) {
		return new Insets(2, 4, 3, 4);
	}

	public final Insets getBorderInsets(Component c, Insets insets) {
		insets.top = 2;
		insets.left = 4;
		insets.bottom = 3;
		insets.right = 4;
		return insets;
	}

	public final void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color line = PortalLookAndFeel.getColor("SecondaryTwo");
		g.setColor(line != null ? line : Color.GRAY);
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
	}
}
