package unnamed;

import java.io.UnsupportedEncodingException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that filters the inserted characters and limits its text
 * to a number of UTF-8 bytes.
 * 
 */
final class LimitedTextDocument
	extends PlainDocument
	implements DocumentListener {

	private FilteredTextField limit;

	/**
	 * Constructor.
	 * 
	 * @param field field with the allowed characters and max length
	 */
	public LimitedTextDocument(FilteredTextField field) {
		super();

		limit = field;
		addDocumentListener(this);
		
	}

	/**
	 * Insert Text into the document. 
	 * 
	 * @param where
	 * @param str
	 * @param attr
	 * @throws BadLocationException
	 */
	public final void insertString(
		int where,
		String str,
		AttributeSet attr)
		throws BadLocationException {

		// don't bother editing if there is nothing to insert or there is no limit
		if (str != null && limit.maxLength >= 0) {

			int count = 0;
			int bytesTotal = 0;

			// take out all the invalid characters
			str = ByteLimitedDocument3.filterAllowed(str, limit.allowedChars);

			// calculate the number of bytes in the new string
			try {

				bytesTotal = str.getBytes("UTF-8").length;

				// find out how many more bytes can be used 
				count =
					limit.maxLength
						- getText(0, getLength()).getBytes("UTF-8").length;

				if (count <= 0) {

					str = "";

				} else if (bytesTotal > count) {

					// strip off excess bytes from string.

					do {

						bytesTotal = str.getBytes("UTF-8").length;

						if (bytesTotal > count) {

							str =
								str.substring(0, str.length() - 1);

						} else {

							break;

						}

					} while (true);

				}

			} catch (UnsupportedEncodingException e) {
			}

		}

		super.insertString(where, str, attr);

	}

	/** 
	 * Gives notification that an attribute or set of attributes changed.
	 * 
	 */
	public final void changedUpdate(DocumentEvent e) {

		// Any edit marks the caret helper dirty.
		limit.caretHelper.setDirty(true);

	}

	/** 
	 * Gives notification that a portion of the document has been removed.
	 * 
	 */
	public final void removeUpdate(DocumentEvent e) {

		limit.caretHelper.setDirty(true);

	}

	/** 
	 * Gives notification that there was an insert into the document.
	 * 
	 */
	public final void insertUpdate(DocumentEvent e) {

		limit.caretHelper.setDirty(true);

	}

}
