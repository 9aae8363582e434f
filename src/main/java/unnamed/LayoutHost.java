package unnamed;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

/**
 * The view a layout is drawn in: a canvas with components, such as connection paths, laid in
 * layers above it. Layer 0 is the first above the canvas; higher layers lie further up.
 */
public final class LayoutHost {

	private final JLayeredPane pane = new JLayeredPane();
	private final JComponent canvas;

	public LayoutHost(final JComponent canvas) {
		this.canvas = canvas;
		pane.add(canvas, JLayeredPane.DEFAULT_LAYER);
	}

	/** Lays the component in the given layer above the canvas. */
	public final void addComponent(final int layer, final JComponent component) {
		pane.add(component, Integer.valueOf(JLayeredPane.DEFAULT_LAYER.intValue() + 1 + layer));
	}

	public final void removeComponent(final JComponent component) {
		pane.remove(component);
	}

	public final JComponent getCanvas() {
		return canvas;
	}

	/** The pane that holds the canvas and the components above it. */
	public final JComponent getComponent() {
		return pane;
	}

	public final Dimension getSize() {
		return pane.getSize();
	}

	/** Lays out and repaints the view after its components changed. */
	public final void refresh() {
		pane.revalidate();
		pane.repaint();
	}
}
