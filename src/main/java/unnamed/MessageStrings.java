package unnamed;

import portal.publishers.ValueSource2;

/**
 * Fixed catalogue of messages for the start-up, dialogs and panels, in the style of LocalizedText.
 * Each instance wraps one LocalizedStrings made from its base text; get and text give that text
 * with no arguments.
 */
public final class MessageStrings implements StringComposer {

	public static final MessageStrings actionText = new MessageStrings("{0} Action");
	public static final MessageStrings appLabel = new MessageStrings("Restart");
	public static final MessageStrings applyTooltip = new MessageStrings("Apply");
	public static final MessageStrings authorizationError = new MessageStrings("Authorization error");
	public static final MessageStrings backCaption = new MessageStrings("Back");
	public static final MessageStrings badValue = new MessageStrings("Bad value");
	public static final MessageStrings bootingMessage = new MessageStrings("Booting");
	public static final MessageStrings bufferSizeTitle = new MessageStrings("Buffer Size");
	public static final MessageStrings capabilityTitle = new MessageStrings("Capabilities");
	public static final MessageStrings categoryHeader = new MessageStrings("Category");
	public static final MessageStrings commandFailed = new MessageStrings("The command failed.");
	public static final MessageStrings commitFailed = new MessageStrings("Commit failed");
	public static final MessageStrings connectLabel = new MessageStrings("Connect");
	public static final MessageStrings connectingPrefix = new MessageStrings("Please wait a moment and try connecting ");
	public static final MessageStrings connectingSuffix = new MessageStrings("again.");
	public static final MessageStrings copyLabel = new MessageStrings("Copy");
	public static final MessageStrings defaultLabel = new MessageStrings("Default");
	public static final MessageStrings destinationSideCaption = new MessageStrings("Destination Side");
	public static final MessageStrings directionColumn = new MessageStrings("Direction");
	public static final MessageStrings directionTitle = new MessageStrings("Direction");
	public static final MessageStrings dontShowAgain = new MessageStrings("Don't show this message again");
	public static final MessageStrings durationUnit = new MessageStrings("seconds");
	public static final MessageStrings eastName = new MessageStrings("East");
	public static final MessageStrings editTooltip = new MessageStrings("Edit");
	public static final MessageStrings failedToConnectTo = new MessageStrings(" failed to connect to '");
	public static final MessageStrings failedToReadHost = new MessageStrings(" failed to read the terminal at '");
	public static final MessageStrings fileFilterDescription = new MessageStrings("Report files (*.html)");
	public static final MessageStrings firstTextCaption = new MessageStrings("(first end)");
	public static final MessageStrings firstViewTip = new MessageStrings("Show the rows");
	public static final MessageStrings flowControlTitle = new MessageStrings("Flow Control");
	public static final MessageStrings fontName = new MessageStrings("Dialog");
	public static final MessageStrings genErr = new MessageStrings("General error");
	public static final MessageStrings handlerTableFull = new MessageStrings("Handler table full");
	public static final MessageStrings headerCard = new MessageStrings("header");
	public static final MessageStrings hostOptionName = new MessageStrings("-host");
	public static final MessageStrings hostTableHeader = new MessageStrings("Hosts logged in to this terminal:<table>");
	public static final MessageStrings inconsistentName = new MessageStrings("Inconsistent name");
	public static final MessageStrings inconsistentValue = new MessageStrings("Inconsistent value");
	public static final MessageStrings inputLabel = new MessageStrings("Input");
	public static final MessageStrings invalidHostName = new MessageStrings(" could not resolve the host name '");
	public static final MessageStrings invalidTableEntry = new MessageStrings("Invalid table entry");
	public static final MessageStrings labelColumnTitle = new MessageStrings("Label");
	public static final MessageStrings launchStatusPrefix = new MessageStrings("Starting");
	public static final MessageStrings licenseSuffix = new MessageStrings(" license required");
	public static final MessageStrings licensedTooltip = new MessageStrings("Licensed");
	public static final MessageStrings loadFailed = new MessageStrings("Loading failed.");
	public static final MessageStrings modulationHeader = new MessageStrings("Modulation");
	public static final MessageStrings nameColumn = new MessageStrings("Name");
	public static final MessageStrings noCapabilitiesHidden = new MessageStrings("No capabilities shown: unsupported and obsolete capabilities are hidden.");
	public static final MessageStrings noCapabilitiesObsolete = new MessageStrings("No capabilities shown: obsolete capabilities are hidden.");
	public static final MessageStrings notHandled = new MessageStrings("Not handled");
	public static final MessageStrings otherTypeLabel = new MessageStrings("Other");
	public static final MessageStrings outputLabel = new MessageStrings("Output");
	public static final MessageStrings overrideValueLabel = new MessageStrings("Override value");
	public static final MessageStrings passwordOptionName = new MessageStrings("-password");
	public static final MessageStrings protectableComponentsTitle = new MessageStrings("Protectable Components");
	public static final MessageStrings queuePriorityLabel = new MessageStrings("Queue Priority");
	public static final MessageStrings readyStatus = new MessageStrings("Ready");
	public static final MessageStrings readyText = new MessageStrings("Connected.");
	public static final MessageStrings recordTooltip = new MessageStrings("Record");
	public static final MessageStrings remoteColumn = new MessageStrings("Remote");
	public static final MessageStrings remotePortColumn = new MessageStrings("Remote Port");
	public static final MessageStrings resolutionText = new MessageStrings("Resolution");
	public static final MessageStrings restrictedReport = new MessageStrings("Restricted");
	public static final MessageStrings safetyStartupTimerTitle = new MessageStrings("Safety Startup Timer");
	public static final MessageStrings saveAsTitle = new MessageStrings("Save As");
	public static final MessageStrings saveFailed = new MessageStrings("Unable to save the report to");
	public static final MessageStrings secondViewTip = new MessageStrings("Show the graph");
	public static final MessageStrings sensorPrefix = new MessageStrings("Sensor ");
	public static final MessageStrings showUnsupportedSuffix = new MessageStrings("capabilities");
	public static final MessageStrings sourceMismatch = new MessageStrings("The loaded data does not match its source.");
	public static final MessageStrings speedLabel = new MessageStrings("Speed");
	public static final MessageStrings startFailed = new MessageStrings(" failed to start. ");
	public static final MessageStrings startupFailed = new MessageStrings(" failed to start up. ");
	public static final MessageStrings statusLogSuffix = new MessageStrings(" status log");
	public static final MessageStrings statusLogTitle = new MessageStrings(" -");
	public static final MessageStrings statusText = new MessageStrings("Circuits of {0}");
	public static final MessageStrings stormControlTitle = new MessageStrings("Storm Control");
	public static final MessageStrings tableLocked = new MessageStrings("Table locked");
	public static final MessageStrings thirdViewTip = new MessageStrings("Show all");
	public static final MessageStrings transactionErrorPrefix = new MessageStrings("Transaction error:");
	public static final MessageStrings unavailableTooltip = new MessageStrings("Unavailable");
	public static final MessageStrings unexpectedResponse = new MessageStrings("Unexpected response");
	public static final MessageStrings unsetDuration = new MessageStrings("not set");
	public static final MessageStrings unsupportedModeTooltip = new MessageStrings("Not supported in this mode");
	public static final MessageStrings userOptionName = new MessageStrings("-user");
	public static final MessageStrings warningTitle = new MessageStrings("Warning");
	public static final MessageStrings withErrorsTab = new MessageStrings("' has errors.");
	public static final MessageStrings zeroDuration = new MessageStrings("0 s");

	private final LocalizedStrings translator;

	private MessageStrings(String base) {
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
