package portal.ui.widgets;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

import unnamed.StringComposer;

/**
 * Collects a button's label, mnemonic and action handler, and builds the button from them.
 */
public final class ButtonBuilder
{
	private final StringComposer label;
	private final char mnemonic;
	private ActionListener handler;

	public ButtonBuilder(StringComposer label, char mnemonic)
	{
		this.label = label;
		this.mnemonic = mnemonic;
	}

	/** sets the listener that the built button runs when pressed. */
	public final void setHandler(ActionListener handler)
	{
		this.handler = handler;
	}

	/** builds a new button with the label, mnemonic and handler set so far. */
	public final JComponent build()
	{
		JButton button = new JButton(label.join());
		button.setMnemonic(mnemonic);
		if(handler != null) { button.addActionListener(handler); }
		return button;
	}
}
