package wmt.common.gui.utilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

/**
 * A pair of colours for a panel, foreground and background (either may be left out), and the
 * shared schemes: the panel scheme, and the foreground and background tones that shade a panel's
 * colours toward the theme's.
 */
public final class ColourScheme
{
	/** The theme's panel colours. */
	public static final ColourScheme panel = new ColourScheme(PortalLookAndFeel.normalForeground,
			PortalLookAndFeel.getPanelBackground());

	/** Shades the foreground toward the dimmed text colour. */
	public static final ColourScheme foregroundTone = new ColourScheme(PortalLookAndFeel.DIMMED_TEXT, null);

	/** Shades the background toward the highlight colour. */
	public static final ColourScheme backgroundTone = new ColourScheme(null, PortalLookAndFeel.HIGHLIGHT_COLOR);

	private final Color foreground;
	private final Color background;

	public ColourScheme(Color foreground, Color background)
	{
		this.foreground = foreground;
		this.background = background;
	}

	public Color getForeground() { return foreground; }

	public Color getBackground() { return background; }

	/** Sets the scheme's colours on the component and, when deep, on all that it holds. */
	public void applyTo(Component component, boolean deep)
	{
		if(foreground != null) { component.setForeground(foreground); }
		if(background != null) { component.setBackground(background); }
		if(deep && component instanceof Container)
		{
			Component[] children = ((Container)component).getComponents();
			for(int i = 0; i < children.length; i++) { applyTo(children[i], true); }
		}
	}

	/**
	 * Moves the component's colours toward the scheme's by the fraction: 0 keeps the component's
	 * own colour, 1 takes the scheme's.
	 */
	public void applyScaled(Component component, float fraction)
	{
		if(foreground != null) { component.setForeground(blend(component.getForeground(), foreground, fraction)); }
		if(background != null) { component.setBackground(blend(component.getBackground(), background, fraction)); }
	}

	static Color blend(Color from, Color to, float fraction)
	{
		if(from == null) { return to; }
		return new Color(mix(from.getRed(), to.getRed(), fraction), mix(from.getGreen(), to.getGreen(), fraction),
				mix(from.getBlue(), to.getBlue(), fraction));
	}

	private static int mix(int from, int to, float fraction)
	{
		return Math.max(0, Math.min(255, Math.round(from + (to - from) * fraction)));
	}
}
