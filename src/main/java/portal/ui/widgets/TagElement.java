package portal.ui.widgets;

import java.util.List;

final class TagElement {

	public TagElement(final String text_) {
		this.text = text_;

		// Only text wrapped in angle brackets is tokenized; other text has null attributes.
		if (this.text.startsWith("<") && this.text.endsWith(">")) {
			this.attributes = RichTextPanel.tokenize(this.text.substring(1,
					this.text.length() - 1));

		} else {
			this.attributes = null;

		}
	}

	public final String toString() {
		// keep a trailing space as a non-breaking space
		//
		if (this.text.endsWith(" ")) {
			return (this.text.trim() + "&nbsp;");

		} else {
			return (this.text);

		}
	}

	/**
	 * Returns null when no attribute has the key. Text without angle brackets has null attributes,
	 * so calling this then throws.
	 */
	public final String getAttribute(final String key) {
		String prefix = (key + "=");

		for (String element : (List<String>) attributes) {
			if (element.startsWith(prefix)) {
				// initial value should be one of:
				// a) unquoted
				// b) quoted with single quotes
				// c) quoted with double quotes
				//
				String result = element.substring(prefix.length());

				if (result.startsWith("'") && result.endsWith("'")) {
					// strip single quotes
					//
					return result.substring(1, result.length() - 1);

				} else if (result.startsWith("\"") && result.endsWith("\"")) {
					// strip double quotes
					//
					return result.substring(1, result.length() - 1);

				} else {
					// no quotes present
					//
					return result;

				}
			}
		}

		return null;
	}

	/**
	 * The tag name is the first token; this throws for text that is not wrapped in angle brackets.
	 */
	public final String getName() {
		return ((String) attributes.get(0)).trim();
	}

	public final boolean isAttributed() {
		return (attributes != null);

	}

	private final String text;

	final private List attributes;

}
