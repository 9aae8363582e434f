package unnamed;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * A label that asks for no more width than its name panel allows; longer text is cut short by the
 * label's own ellipsis.
 */
final class WidthLimitedLabel extends JLabel
{
	private final NameLabelPanel owner;

	WidthLimitedLabel(NameLabelPanel owner)
	{
		this.owner = owner;
	}

	public final Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		size.width = Math.min(size.width, owner.width);
		return size;
	}
}
