package unnamed;

import portal.publishers.ValueSource2;

/**
 * Catalogue of the texts that end a file transfer's message log, built like LocalizedText.
 */
public final class TransferTexts implements StringComposer {

	public static final TransferTexts succeeded = new TransferTexts("The transfer succeeded.");
	public static final TransferTexts failed = new TransferTexts("The transfer failed.");
	public static final TransferTexts aborted = new TransferTexts("The transfer was aborted.");

	private final LocalizedStrings translator;

	private TransferTexts(String base) {
		this.translator = new LocalizedStrings(base);
	}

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
