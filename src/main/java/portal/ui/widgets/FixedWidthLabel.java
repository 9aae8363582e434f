/*
 * A label whose preferred and minimum sizes use the stored width, with the height of the ordinary
 * preferred size.
 */
package portal.ui.widgets;

import java.awt.Dimension;

import javax.swing.JLabel;

/** a label with a fixed preferred and minimum width. */
final class FixedWidthLabel extends JLabel
{
	public FixedWidthLabel(ConnectionPanel owner, int width)
	{
		this.width = 190;
	}

	public final Dimension getPreferredSize()
	{
		Dimension preferred = super.getPreferredSize();
		return(new Dimension(width, (int)preferred.getHeight()));
	}

	public final Dimension getMinimumSize()
	{
		// The minimum height follows the preferred height rather than the superclass minimum.
		Dimension preferred = super.getPreferredSize();
		return(new Dimension(width, (int)preferred.getHeight()));
	}

	private final int width;
}
