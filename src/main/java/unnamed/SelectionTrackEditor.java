package unnamed;

import javax.swing.JTextField;

/**
 * A text field whose selection follows its focus: the whole text is selected when the field gains
 * the focus, so typing replaces it, and the selection is dropped when the focus leaves.
 */
public class SelectionTrackEditor extends JTextField
{
	public SelectionTrackEditor()
	{
		addFocusListener(new FocusDelegate(this));
	}

	final void onFocusGained()
	{
		selectAll();
	}

	final void onFocusLost()
	{
		select(getCaretPosition(), getCaretPosition());
	}
}
