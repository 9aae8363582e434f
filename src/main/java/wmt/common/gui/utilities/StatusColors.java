package wmt.common.gui.utilities;

import javax.swing.Icon;

/**
 * The status colours a LED shows, each drawn by its LED icon; a status with no colour of its own
 * shows the DEFAULT one, the unlit LED.
 */
public final class StatusColors
{
	public static final StatusColors DEFAULT = new StatusColors(Icons.ledInactive);

	private final IconResource led;

	private StatusColors(IconResource led)
	{
		this.led = led;
	}

	/** The LED icon in this colour. */
	public Icon getColor() { return led.getIcon(); }
}
