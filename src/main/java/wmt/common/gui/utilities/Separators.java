package wmt.common.gui.utilities;

import javax.swing.JComponent;
import javax.swing.JSeparator;

/**
 * Makes the horizontal rule that closes a section of a settings screen.
 */
public final class Separators
{
	private Separators() {}

	public static JComponent create()
	{
		return new JSeparator(JSeparator.HORIZONTAL);
	}
}
