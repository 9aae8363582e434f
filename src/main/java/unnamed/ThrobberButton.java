package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.Timer;

/*
 *  ThrobberButton - A pulsating Button
 */
public final class ThrobberButton extends ActionButton {
	
	private final Timer timer;
	private boolean throbbing = false;
	float alpha = 0.0f;
	float alphaStep = 1f / 8; // 8 increments
	public static final Color HIGHLIGHT = Color.yellow;
	public static final Color WARNING = Color.red;

	private Color color = HIGHLIGHT;
	int maxCycles = -1;
	int cycleCount = 0;

	public ThrobberButton() {
		super();
		// Ticks every 50 ms; each tick moves alpha by one eighth.
		this.timer = new Timer(50, new RefreshListener2(this));
	}

	public ThrobberButton(final Action action) {
		this();
		if (action == null)
			throw new NullPointerException();
		setAction(action);
		action.addPropertyChangeListener(new ActionPropertyListener(this));
	}

	public final void paintComponent(final Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		super.paintComponent(g);
		if (throbbing) {
			// Paints the colour over the button at the current alpha, then restores the composite
			// for later painting.
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
			g2.setColor(color);
			Dimension size = this.getSize();
			g2.fillRect(0, 0, (int) size.getWidth(), (int) size.getHeight());
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC));
		}
	}

	public final void setThrobbing(final boolean throb) {
		if (throb) {
			this.timer.start();
		} else {
			this.timer.stop();
		}
		// Every start or stop resets the pulse, so it always begins from transparent and rising.
		this.alpha = 0.0f;
		this.cycleCount = 0;
		this.alphaStep = 1f / 8; // 8 increments
		throbbing = throb;
		repaint();
	}

	public final void setCycles(final int count) {
		// The count argument sets the limit of pulses.
		maxCycles = count;
	}

	/**
	 * Puts the text on the given side of the icon (a SwingConstants side: TOP, LEFT, BOTTOM or
	 * RIGHT), centred across the other way, as toolbar buttons show it.
	 */
	public final void setStyle(final int side) {
		if (side == TOP || side == BOTTOM) {
			setVerticalTextPosition(side);
			setHorizontalTextPosition(CENTER);
		} else {
			setVerticalTextPosition(CENTER);
			setHorizontalTextPosition(side);
		}
	}

	public final void setColor(final Color color) {
		this.color = color;
	}

	/**
	 * SetProperties from Action
	 * 
	 * @param action
	 */
	protected final void configurePropertiesFromAction(final Action action) {
		super.configurePropertiesFromAction(action);
		if (action == null) {
			setThrobbing(false);
		} else {
			// Throbbing follows the action's "Throbbing" property; a missing value leaves it
			// unchanged.
			Boolean flag = (Boolean) action.getValue("Throbbing");
			if (flag != null)
				setThrobbing(flag.booleanValue());
		}
	}

	// Moves the overlay alpha up to 0.5 and back to 0; stops after maxCycles pulses when set.
	static void advance(final ThrobberButton button) {
		button.alpha += button.alphaStep;
		if (button.alphaStep > 0.0f) {
			// Alpha is clamped at 0.5 before the direction reverses, so the overlay never goes
			// past half opacity.
			if (button.alpha > 0.5f) {
				button.alpha = 0.5f;
				button.alphaStep = -button.alphaStep;
			}
		} else if (button.alphaStep < 0.0f && button.alpha < 0.0f) {
			button.alpha = 0.0f;
			button.alphaStep = -button.alphaStep;
			button.cycleCount++;
			// With maxCycles at -1 the pulsing repeats until it is stopped.
			if (button.maxCycles > 0 && button.cycleCount >= button.maxCycles) {
				button.setThrobbing(false);
			}
		}
		button.repaint();
	}

}
