package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Starts an edit when an address field gains the focus, selecting its first octet, and
 * revalidates the text when the field loses the focus.
 */
final class IpFieldFocusListener implements FocusListener {

	private final IpAddressField field;

	IpFieldFocusListener(final IpAddressField field) {
		this.field = field;
	}

	public final void focusGained(final FocusEvent event) {
		field.onEditStart();
		field.selectFirstOctet();
	}

	public final void focusLost(final FocusEvent event) {
		IpAddressField.updateValidity(field);
	}
}
