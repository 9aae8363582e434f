package unnamed;

import portal.publishers.ValueSource2;

/**
 * Fixed catalogue of the texts of the configuration save-and-switch sequence, the PRBS test panel
 * and a few start-up and lookup messages, in the style of LocalizedText.
 */
public final class MessageText implements StringComposer {

	public static final MessageText headerLabel = new MessageText("PRBS Test");
	public static final MessageText lineActive = new MessageText("Active");
	public static final MessageText lineBlocked = new MessageText("Blocked");
	public static final MessageText lineInactive = new MessageText("Inactive");
	public static final MessageText linePlanned = new MessageText("Planned");
	public static final MessageText lineRemoved = new MessageText("Removed");
	public static final MessageText lineReserved = new MessageText("Reserved");
	public static final MessageText portOutOfRange = new MessageText("Port {0}{1} is out of range; port {2} is used instead.");
	public static final MessageText primaryHint = new MessageText("Pattern sent on the primary side");
	public static final MessageText primaryLabel = new MessageText("Primary");
	public static final MessageText saveFailed = new MessageText("Saving the configuration failed.");
	public static final MessageText secondaryHint = new MessageText("Pattern sent on the secondary side");
	public static final MessageText secondaryLabel = new MessageText("Secondary");
	public static final MessageText sendConfigSaveFailed = new MessageText("Unable to send the configuration save request.");
	public static final MessageText sendSavePollFailed = new MessageText("Unable to poll the configuration save.");
	public static final MessageText sendStatusPollFailed = new MessageText("Unable to poll the configuration status.");
	public static final MessageText sendSwitchFailed = new MessageText("Unable to send the configuration switch request.");
	public static final MessageText sendSwitchPollFailed = new MessageText("Unable to poll the configuration switch.");
	public static final MessageText statusFailed = new MessageText("Reading the configuration status failed.");
	public static final MessageText switchFailed = new MessageText("Switching the configuration failed.");
	public static final MessageText threadName = new MessageText("Starting");
	public static final MessageText unsupportedMessage = new MessageText("Unsupported value; shown as");

	private final LocalizedStrings translator;

	private MessageText(String base) {
		this.translator = new LocalizedStrings(base);
	}

	/**
	 * Each {i} placeholder of the text becomes args[i].
	 */
	public final String join(String... args) {
		return this.translator.localize(args);
	}

	/**
	 * The text with no arguments.
	 */
	public final String get() {
		return this.join();
	}

	/**
	 * Same as get.
	 */
	public final String text() {
		return this.join();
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
