package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Revalidates an address field after every change of its text.
 */
final class IpFieldDocumentListener implements DocumentListener {

	private final IpAddressField field;

	IpFieldDocumentListener(final IpAddressField field) {
		this.field = field;
	}

	public final void insertUpdate(final DocumentEvent event) {
		IpAddressField.updateValidity(field);
	}

	public final void removeUpdate(final DocumentEvent event) {
		IpAddressField.updateValidity(field);
	}

	public final void changedUpdate(final DocumentEvent event) {
		IpAddressField.updateValidity(field);
	}
}
