package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueSource2;

import unnamed.LocalizedText;

import wmt.common.gui.utilities.Icons;

/** a label with an icon, bound to a ValueSource. */
public final class IconLabelWidget implements ComponentProvider
{
	/** sets the initial text and the warning icon. */
	public IconLabelWidget()
	{
		// The label starts with OK text and the warning icon until the bound updater runs.
		label.setText(LocalizedText.ok.join(new String[0]));
		label.setIcon(Icons.warningIcon.load());
	}

	/** returns the JLabel. */
	public final JComponent getComponent() { return(label); }

	/** binds the widget to a ValueSource. */
	public final void bind(ValueSource2 value)
	{
		// The label is the showing anchor, so updates stop while the label is hidden.
		binder.bind(value, label, new IconLabelUpdater(this, value));
	}

	/** the UI component. */
	final JLabel label = new JLabel();

	/** handles showing and binding*/
	private final ShowingBinder binder = new ShowingBinder();
}
