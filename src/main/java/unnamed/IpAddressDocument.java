package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The document of an address field: takes only digits and dots, at most three dots and fifteen
 * characters in all, so the text can never grow past a dotted address.
 */
final class IpAddressDocument extends PlainDocument {

	private static final int MAX_LENGTH = 15;

	IpAddressDocument(final IpAddressField field) {
	}

	public final void insertString(final int offset, final String text, final AttributeSet attributes)
			throws BadLocationException {
		if (text == null)
			return;
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			if (c != '.' && (c < '0' || c > '9'))
				return;
		}
		final String current = getText(0, getLength());
		final String result = current.substring(0, offset) + text + current.substring(offset);
		if (result.length() > MAX_LENGTH || IpAddressField.countDots(result) > 3)
			return;
		super.insertString(offset, text, attributes);
	}
}
