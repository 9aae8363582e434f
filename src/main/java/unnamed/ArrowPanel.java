/*
 * Paints a two-pixel stroke across the panel, or a horizontal arrow with a five-pixel head at one
 * end once a direction is set; the stroke is horizontal when the panel is wider than tall and
 * vertical otherwise. Strokes are drawn in the graphics' starting colour, the foreground, until
 * setColor switches to the background. refreshColor takes the foreground from the bound value
 * source, blends it toward the background while the panel is disabled, and uses gray until the
 * binder reports ready.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import portal.publishers.ValueSource2;

/**
 * Panel that paints a thick line, or an arrow, in the colour of a bound value source.
 */
public final class ArrowPanel extends JPanel {

	private ValueSource2 source;
	private final portal.ui.widgets.ShowingBinder bindingHelper = new portal.ui.widgets.ShowingBinder();
	/**
	 * none selects the plain stroke; pointLeft puts the head at x 0, and any other value puts it
	 * at the right edge.
	 */
	private ArrowDirection direction = ArrowDirection.none;
	
	public ArrowPanel(ValueSource2 colorSource, String toolTip) {
		super.setOpaque(true);
		source = colorSource;
		bindingHelper.bind(colorSource, this, new RepaintOnChange(this));
		super.setToolTipText(toolTip);
	}
	public final void setEnabled(boolean flag) {
		super.setEnabled(flag);
		// Recomputed here so the faded disabled colour follows each enable change.
		refreshColor();
	}
	public final void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g2 = (Graphics2D) graphics;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				RenderingHints.VALUE_ANTIALIAS_ON);
		Rectangle rect = getBounds();
		boolean hasDirection = (direction != ArrowDirection.none);
		if (hasDirection) {
			Polygon polygon = new Polygon();
			// For a right arrow the head's base stands at width-5 and its point at width; with
			// width 40 that is x 35 and x 40, and the shaft runs from 0 to 35.
			int tip = rect.width - 5;
			int fixed = rect.width;
			int l = 0;
			int r = tip;
			boolean pointLeft = (direction == ArrowDirection.pointLeft);
			if (pointLeft) {
				tip = 5;
				fixed = 0;
				l = 5;
				r = rect.width;
			}
			g2.drawLine(l,2,r,2);
			g2.drawLine(l,3,r,3);
			polygon.addPoint(tip,0);
			polygon.addPoint(fixed,3);
			polygon.addPoint(fixed,2);
			polygon.addPoint(tip,5);
			g2.fill(polygon);
			g2.draw(polygon);
			// Overdrawing rows 1 and 4 along the shaft in the background colour leaves the shaft
			// two pixels thick, on rows 2 and 3.
			g2.setColor(getBackground());
			g2.drawLine(l,1,r,1);
			g2.drawLine(l,4,r,4);
			return;
		} 
		boolean horizontal = (getBounds().width > getBounds().height);
		if (horizontal) {
			rect.height = 4;
			g2.drawLine(0,1,rect.width,1);
			g2.drawLine(0,2,rect.width,2);
			g2.setColor(getBackground());
			g2.drawLine(0,0,rect.width,0);
			g2.drawLine(0,3,rect.width,3);
		} else {
			rect.width = 4;
			g2.drawLine(1,1,1,rect.height-2);
			g2.drawLine(2,1,2,rect.height-2);
		}
	}
	final void refreshColor() {
		if (bindingHelper.allReady()) {
			if (isEnabled()) {
				setForeground((Color) source.getValue());
				return;
			} 
			Color current = (Color) source.getValue();
			// The disabled colour is 25% source and 75% background per channel: red 200 over a
			// background red of 240 gives round(50 + 180) = 230.
			final float weight = .25f;
			Color background = getBackground();
			setForeground(new Color(
					Math.round(current.getRed() * weight + background.getRed() * (1.0f - weight)), 
					Math.round(current.getGreen() * weight + background.getGreen() * (1.0f - weight)),
					Math.round(current.getBlue() * weight + background.getBlue() * (1.0f - weight))
					));
			return;
		} 
		// Gray is used until the binder reports every source ready, so getValue is not read before
		// then.
		setForeground(Color.GRAY);
	}
	public final void setDirection(ArrowDirection direction) {
		this.direction = direction;
	}
}
