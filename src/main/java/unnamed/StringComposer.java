package unnamed;

import portal.publishers.ValueSource2;

/**
 * A display text of a catalogue (LocalizedText, Messages, MessageStrings): joined with
 * arguments for its placeholders, formatted, bound to arguments for later, or combined with
 * published values into a published text.
 */
public interface StringComposer {

	/**
	 * The text with args in its placeholders; with none, the plain text.
	 */
	String join(String... args);

	String format(Object... args);

	ValueSource2 combine(ValueSource2... values);

	StringComposer withArgs(Object... args);

	/**
	 * The joined text followed by a colon, as a label.
	 */
	default String joinPaths(String... args) {
		return new StringBuffer().append(join(args)).append(":").toString();
	}
}
