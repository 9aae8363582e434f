/*
 * Transparent panel that runs its registered ChartRenderer painters in three passes:
 * paintBackground straight onto the panel's graphics, paintForeground once into a cached image,
 * and paintOverlay over that image on every paint. scroll shifts the cache into a second buffer,
 * repaints only the exposed strip and swaps the buffers. invalidate drops both buffers so the next
 * paint rebuilds them.
 */
package wmt.common.components;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import wmt.common.gui.utilities.GraphicsUtilities;

/**
 * A panel that maintains a cache / buffer to improve the drawing speed.
 * 
 */
public final class ScrollablePanel extends JPanel {

	/** The painter to use for background. */
	private List painters = new ArrayList();
	
	/** The cache. */
	private BufferedImage cache;
	
	/** The split cache. */
	private BufferedImage scrollBuffer;
	
	/**
	 * Creates a new <code>ScrollablePanel</code> object.
	 */
	public ScrollablePanel() {
		// false turns off Swing double buffering, since the panel keeps its own image cache.
		super(false);
		this.setOpaque(false);
		this.setMinimumSize(new Dimension(180, 0));
		this.setPreferredSize(new Dimension(180, 0));
	}
	
	public void addPainter(final ChartRenderer paint) {
		this.painters.add(paint);
	}

	public void paint(final Graphics g) {
		super.paint(g);
		if (isEnabled()) {
			for (Iterator it = painters.iterator(); it.hasNext();) {
				final ChartRenderer painter = (ChartRenderer)it.next();
				
				// A separate graphics copy per painter, disposed in finally, keeps one painter's
				// clip or transform from reaching the next; exceptions are printed and later
				// painters still run.
				Graphics2D g2 = (Graphics2D)g.create();
				try {
					painter.paintBackground(g2, getSize());
				}
				catch (final Exception ex) {
					ex.printStackTrace();
				}
				finally {
					g2.dispose();
				}
			}
			
			// Lazy load image.
			if (cache == null) {
				// Built at the panel's size on first paint and kept until clearCache runs.
				cache = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
				Graphics graphics = cache.getGraphics();
				graphics.setClip(0, 0, this.cache.getWidth(), cache.getHeight());
				paintBackground(graphics);
				graphics.dispose();
			}

			//draw buffered image on front
			g.drawImage(cache, 0, 0, null);

			paintForeground(g);
		}
	}
	
	private void paintBackground(final Graphics g) {
		for (Iterator it = painters.iterator(); it.hasNext();) {
			final ChartRenderer painter = (ChartRenderer)it.next();
			
			Graphics2D g2 = (Graphics2D)g.create();
			try {
				painter.paintForeground(g2, getSize());
			}
			catch (final Exception ex) {
				ex.printStackTrace();
			}
			finally {
				g2.dispose();
			}
		}
	}
	
	private void paintForeground(final Graphics g) {
		for (Iterator it = painters.iterator(); it.hasNext();) {
			final ChartRenderer painter = (ChartRenderer)it.next();
			
			Graphics2D g2 = (Graphics2D)g.create();
			try {
				painter.paintOverlay(g2, getSize());
			}
			catch (final Exception ex) {
				ex.printStackTrace();
			}
			finally {
				g2.dispose();
			}
		}
	}
	
	public void scroll(final int shift, final int pixelOffset) {
		// With no cache yet there is nothing to shift, so a full repaint builds it.
		if (cache == null) {
			repaint();
			return;
		}
		
		if (this.scrollBuffer == null) {
			this.scrollBuffer = new BufferedImage(this.getWidth(), this.getHeight(), BufferedImage.TYPE_INT_ARGB);
		}
		
		Graphics2D g2 = (Graphics2D)scrollBuffer.getGraphics();
				
		GraphicsUtilities.clear(g2, new Dimension(scrollBuffer.getWidth(), scrollBuffer.getHeight()));

		//shift and repaint the image in the new position
		g2.drawImage(cache, shift, 0, null);
		
		Rectangle overlay;
		// A positive shift repaints the left strip, pixelOffset wide; otherwise pixelOffset is
		// negative and the right strip is repainted, e.g. width 400 and pixelOffset -20 give a
		// strip at x 380, 20 wide.
		if (shift > 0) {
			overlay = new Rectangle(0, 0, pixelOffset, getHeight());
		}
		else {
			final int negativeWidth = 0 - pixelOffset;
			overlay = new Rectangle(getWidth() - negativeWidth, 0, negativeWidth, getHeight());
		}
		g2.setClip(overlay);
		paintBackground(g2);
		g2.dispose();

		//finish the task by swapping the 2 buffers
		BufferedImage temp = cache;
		// The old cache becomes the next scroll buffer, so no new image is allocated.
		cache = this.scrollBuffer;
		this.scrollBuffer = temp;
		repaint();
	}

	public void invalidate() {
		clearCache();
		super.invalidate();
	}
	
	/**
	 * Clears the background cache.
	 */
	public void clearCache() {
		this.cache = null;
		this.scrollBuffer = null;
	}

} // End of ScrollablePanel.
