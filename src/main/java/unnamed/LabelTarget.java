package unnamed;

import javax.swing.JLabel;

/**
 * A value holder that shows its value as a label's text: setting a value sets the text, and the
 * value read back is the text shown.
 */
final class LabelTarget extends ValueHolder {

	private final JLabel label;

	LabelTarget(final JLabel label) {
		super(null);
		this.label = label;
	}

	/** Shows the value as text; null shows nothing. */
	public final void setValue(final Object value) {
		label.setText(value == null ? "" : value.toString());
	}

	public final Object getValue() {
		return label.getText();
	}
}
