/*
 * A panel that paints its usual content and children first, and then has the PieChart paint over
 * them, given the panel's bounds.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

final class OverlayPanel extends JPanel {

	private PieChart painter;

	OverlayPanel(final PieChart painter) {
		super();
		this.painter = painter;
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	public final void paint(final Graphics g) {
		super.paint(g);

		this.painter.paint(g, this.getBounds());
	}
}
