/*
 * Wraps a JButton and exposes only its component, listeners, mnemonic and margin. Null or blank
 * text gets zero margins. With an icon, the text is drawn to the left of the icon.
 */
package portal.ui.widgets;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import wmt.common.gui.utilities.Icons;

/* wraps a simple button, optionally with an icon. */
public final class ActionButton3
{
	public ActionButton3(String text, boolean hasIcon)
	{
		this.button = new JButton(text);
		// Null or whitespace-only text, such as "  ", removes all padding around the button
		// content.
		if(text == null || text.trim().length() == 0) { button.setMargin(new Insets(0, 0, 0, 0)); }
		button.setFocusable(true);

		if(hasIcon)
		{
			button.setIcon(Icons.buttonIcon.iconFor(this, false));
			// LEFT places the text before the icon.
			button.setHorizontalTextPosition(SwingConstants.LEFT);
		}
	}

	public final void addListener(ActionListener listener)
	{
		this.button.addActionListener(listener);
	}

	public final JComponent getComponent() { return(button); }

	public final void setMnemonic(char mnemonic) { button.setMnemonic(mnemonic); }

	public final void setMargin(Insets insets) { button.setMargin(insets); }

	private final JButton button;
}
