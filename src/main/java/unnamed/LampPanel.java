package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * One lamp of a status indicator: a small rectangle at the panel's top left, painted in the
 * panel's background colour, which the indicator's colour sources set. The rest of the panel is
 * transparent.
 */
final class LampPanel extends JPanel {

	private final StatusIndicator owner;
	private int lampWidth;
	private int lampHeight;

	LampPanel(final StatusIndicator owner, final Color color, final int lampWidth, final int lampHeight) {
		this.owner = owner;
		this.lampWidth = lampWidth;
		this.lampHeight = lampHeight;
		setBackground(color);
		setOpaque(false);
	}

	/** Sets the size of the lamp rectangle and repaints it. */
	public final void setLampSize(final int width, final int height) {
		lampWidth = width;
		lampHeight = height;
		repaint();
	}

	protected final void paintComponent(final Graphics graphics) {
		graphics.setColor(getBackground());
		graphics.fillRect(0, 0, lampWidth, lampHeight);
	}

	/** Lights the lamp in the given colour. */
	public final void setState(final Color color) {
		setBackground(color);
		repaint();
	}

	/** The indicator this lamp belongs to. */
	final StatusIndicator getOwner() {
		return owner;
	}
}
