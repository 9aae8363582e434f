/*
 * Lays out a container's children in rows of two: the first of each pair takes the left or right
 * half of the width, chosen by setAlignment, and the second spans the full width at the same
 * position and height. Each row starts one pixel above the end of the previous one because
 * rowSpacing is -1. An odd last child gets a half-width row of its own. The minimum and the
 * preferred size are the same, built from the same row rules.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public final class AlternatingColumnLayout implements LayoutManager {

	private final int gap;

	private final int rowSpacing;
	private Side alignment = Side.RIGHT;

	public AlternatingColumnLayout() {
		gap = 3;
		rowSpacing = -1;
	}

	public final void addLayoutComponent(final String x, final Component y) {
	}

	public final void layoutContainer(final Container parent) {
		final Component[] components = parent.getComponents();
		int x = 0;
		int y = 0;
		final var width = parent.getWidth() / 2;
		final boolean oddNum = components.length % 2 == 1;

		// The bound rounds the count down to an even number, so next is always present inside the
		// loop, and an odd last child is placed after it. Example: with gap 3 and preferred
		// heights 20 and 18, the row height is max(23, 18) = 23, the first child gets 20, and y
		// advances by 22.
		for (int i = 0; i < (components.length / 2) << 1; i += 2) {
			Component c = components[i];
			int height = c.getPreferredSize().height + this.gap;
			Component next = null;
			if (i + 1 < components.length) {
				next = components[i + 1];
				height = Math.max(height, next.getPreferredSize().height);
				next.setBounds(x, y, width << 1, height);
			}

			if (alignment == Side.LEFT) {
				c.setBounds(x, y, width, height - this.gap);
			} else {
				c.setBounds(width, y + this.gap, width, height - this.gap);
			}

			y += height + rowSpacing;
		}

		if (oddNum) {
			Component c = components[components.length - 1];
			final var height = c.getPreferredSize().height + this.gap;

			if (alignment == Side.LEFT) {
				c.setBounds(0, y, width, height - this.gap);
			} else {
				c.setBounds(width, y, width, height - this.gap);
			}
		}
	}

	public final Dimension minimumLayoutSize(final Container parent) {
		final Component[] components = parent.getComponents();
		// This starts at rowSpacing times the number of row boundaries. Example: five children
		// make three rows, and -4 / 2 = -2.
		final var dim = new Dimension(0, (components.length - 1) * rowSpacing / 2);

		for (int i = 0; i < components.length; i += 2) {
			final Component c = components[i];
			dim.width = Math.max(dim.width, c.getPreferredSize().width << 1);
			int height = c.getPreferredSize().height + this.gap;

			if (i + 1 < components.length) {
				Component next = components[i + 1];
				height = Math.max(height, next.getPreferredSize().height);
				dim.width = Math.max(dim.width, next.getPreferredSize().width);
			}

			dim.height += height;
		}

		// A lone last child is laid out at its bare preferred height, so the gap that the loop
		// added for it is taken back.
		if ((components.length & 0x01) == 1) {
			dim.height -= this.gap;
		}

		return dim;
	}

	public final Dimension preferredLayoutSize(final Container parent) {
		return minimumLayoutSize(parent);
	}

	public final void removeLayoutComponent(final Component c) {
	}

	public final void setAlignment(final Side align) {
		this.alignment = align;
	}
}
