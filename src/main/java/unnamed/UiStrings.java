package unnamed;

import portal.publishers.ValueSource2;

/**
 * Fixed catalogue of the short texts of validators, columns, rules and errors, in the style of
 * LocalizedText. Each instance wraps one LocalizedStrings made from its base text.
 */
public final class UiStrings implements StringComposer {

	public static final UiStrings blankValueMessage = new UiStrings("A value must be entered.");
	public static final UiStrings editableColumnTitle = new UiStrings("Values");
	public static final UiStrings failureCodePrefix = new UiStrings("Failure code:");
	public static final UiStrings falseText = new UiStrings("False");
	public static final UiStrings layoutTitle = new UiStrings("Layout");
	public static final UiStrings trueText = new UiStrings("True");

	private final LocalizedStrings translator;

	private UiStrings(String base) {
		this.translator = new LocalizedStrings(base);
	}

	/**
	 * Each {i} placeholder of the text becomes args[i].
	 */
	public final String join(String... args) {
		return this.translator.localize(args);
	}

	@Override
	public final ValueSource2 combine(ValueSource2... values) {
		return this.translator.joined(values);
	}

	@Override
	public final String format(Object... args) {
		return this.translator.localize(args);
	}

	/**
	 * Same as calling join with no arguments.
	 */
	public final String toString() {
		return this.join();
	}

	@Override
	public final StringComposer withArgs(Object... args) {
		return new ArgumentBoundLookup(this, args);
	}

}
