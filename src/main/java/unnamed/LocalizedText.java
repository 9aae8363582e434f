/*
 * Builds a fixed catalogue of display texts, each wrapped in its own LocalizedStrings created from
 * the literal base text while the class initializes. Java runs every static field initializer and
 * static block here as one sequence in source order, so all these objects, kept in a field or not,
 * are created when the class is first used, and the private constructor allows no others. Callers
 * read a public constant and get a String from join, format or toString, a ValueSource2 from
 * combine, or a StringComposer with bound arguments from withArgs. join, format and combine hand
 * their input straight to the instance's own translator, toString and joinPaths build on join, and
 * withArgs wraps the object itself.
 */
package unnamed;

import portal.publishers.ValueSource2;

/**
 * Final with a private constructor, so the constants declared below are the only instances. No
 * equals or hashCode is declared, so equality is Object's identity: two constants built from the
 * same text never compare equal.
 */
public final class LocalizedText implements StringComposer {

	// Some texts are only constructed and never kept in a field; they stay in their original order.
	static {
		// Lowercase base for the word name. The capitalized 'Name' is built again later as
		// separate kept constants such as nameTitle, nameColumn and contextNameHeader, and each of
		// those gets its own translator.
		new LocalizedText("name");
	}
	/**
	 * Static field initializers and static blocks run as one sequence in textual order, so kept
	 * and unkept objects are created interleaved. This is the first kept constant, created right
	 * after the 'name' object above.
	 */
	public static final LocalizedText portGroups = new LocalizedText("Port Groups");
	public static final LocalizedText prot = new LocalizedText("Prot");
	static {
		// Made and dropped: no field holds it, so after this statement only whatever the
		// LocalizedStrings constructor did with 'Name:' can have any effect.
		new LocalizedText("Name:");
	}
	/**
	 * The base keeps its case exactly as written. 'NAME' here and 'name' above therefore get
	 * separate LocalizedStrings objects, not one shared entry.
	 */
	public static final LocalizedText upperName = new LocalizedText("NAME");
	static {
		// A fragment with a leading space, for use after other text. Like every object in these
		// static blocks, it is not stored anywhere in this class.
		new LocalizedText(" name");
	}
	public static final LocalizedText names = new LocalizedText("Names");
	/**
	 * The HTML entity &nbsp; is part of the literal base, so it reaches LocalizedStrings as those
	 * six characters and not as a single space.
	 */
	public static final LocalizedText labellingInformation = new LocalizedText("&nbsp;Labelling Information");
	public static final LocalizedText nccPorts = new LocalizedText("NCC Ports");
	public static final LocalizedText nccSlot = new LocalizedText("NCC Slot");
	public static final LocalizedText nearEnd = new LocalizedText("Near End");
	static {
		// The first text ends with an open bracket that it never closes. It is only the head of a
		// message whose rest comes from other values.
		new LocalizedText("Needed service [");
		new LocalizedText("Needed services not available");
	}
	/**
	 * Starts with a space and ends with a period, so it reads correctly only after a preceding
	 * word.
	 */
	public static final LocalizedText networkDot = new LocalizedText(" network.");
	/**
	 * networkingUpper, networkingDash and networking differ only in case or in the trailing ' -'.
	 * Each is a separate object, and the inherited identity equals tells them apart.
	 */
	public static final LocalizedText networkingUpper = new LocalizedText("NETWORKING");
	public static final LocalizedText networkingDash = new LocalizedText("Networking -");
	public static final LocalizedText inbandNms = new LocalizedText("Inband NMS");
	public static final LocalizedText networking = new LocalizedText("Networking");
	public static final LocalizedText networkConvergenceModule = new LocalizedText("Network Convergence Module");
	static {
		// Two related module texts made together, neither kept. The second adds a parenthetical
		// and the word plug-in, so the two are not interchangeable.
		new LocalizedText("Network Synchronization Module");
		new LocalizedText("Network Synchronization Module (NSM) plug-in");
	}
	public static final LocalizedText neverUsed = new LocalizedText("never used");
	/**
	 * newEllipsis ends in '...' and newLabel does not. Each constructor call builds its own
	 * translator, so changing one base text leaves the other as it is.
	 */
	public static final LocalizedText newEllipsis = new LocalizedText("New...");
	public static final LocalizedText newLabel = new LocalizedText("New");
	public static final LocalizedText newModels = new LocalizedText("new models");
	static {
		// Next and NEXT are built as two objects that differ only in case. Neither survives in a
		// field.
		new LocalizedText("New Password:");
		new LocalizedText("Next");
		new LocalizedText("NEXT");
	}
	/**
	 * Three spellings of one label follow: plain, with a colon, and with a leading space. If join
	 * returns 'Next Hop' as written, joinPaths on nextHop gives 'Next Hop' plus ':' = 'Next Hop:'.
	 * That is the same text nextHopColon holds as its own base.
	 */
	public static final LocalizedText nextHop = new LocalizedText("Next Hop");
	public static final LocalizedText nextHopColon = new LocalizedText("Next Hop:");
	public static final LocalizedText nextHopPadded = new LocalizedText(" Next Hop");
	public static final LocalizedText nextHopInvalidWarning = new LocalizedText("Next hop is invalid for the default gateway. This will not be sent to the terminal.");
	public static final LocalizedText nmsSettings = new LocalizedText("NMS Settings");
	public static final LocalizedText nmsTransportColon = new LocalizedText("NMS Transport:");
	static {
		new LocalizedText("NMS transport mode");
	}
	/**
	 * Six constants, one for each Aux number 1 to 6. There is no template with a number slot, so
	 * each number has its own base text and its own translator.
	 */
	public static final LocalizedText nmsViaAux1 = new LocalizedText("NMS via Aux 1");
	public static final LocalizedText nmsViaAux2 = new LocalizedText("NMS via Aux 2");
	public static final LocalizedText nmsViaAux3 = new LocalizedText("NMS via Aux 3");
	public static final LocalizedText nmsViaAux4 = new LocalizedText("NMS via Aux 4");
	public static final LocalizedText nmsViaAux5 = new LocalizedText("NMS via Aux 5");
	public static final LocalizedText nmsViaAux6 = new LocalizedText("NMS via Aux 6");
	static {
		new LocalizedText("NO");
		new LocalizedText("node");
	}
	public static final LocalizedText nodeUpper = new LocalizedText("NODE");
	public static final LocalizedText nodeControllerCard = new LocalizedText("Node Controller Card");
	/**
	 * The same card name as nodeControllerCard with '(NCC)' appended. Both are kept, so callers
	 * choose the long or short form by picking the field.
	 */
	public static final LocalizedText nodeControllerCardNcc = new LocalizedText("Node Controller Card (NCC)");
	public static final LocalizedText nodeProtectionCard = new LocalizedText("Node Protection Card");
	public static final LocalizedText nodeProtectionCardPlugin = new LocalizedText("Node Protection Card (NPC) plug-in");
	/**
	 * none and noneLower differ only in the capital N, and each has its own translator.
	 */
	public static final LocalizedText none = new LocalizedText("None");
	public static final LocalizedText noneLower = new LocalizedText("none");
	public static final LocalizedText nonProtected = new LocalizedText("Non-Protected");
	public static final LocalizedText normalRevertiveSwitching = new LocalizedText("Normal Revertive Switching");
	static {
		// Three unkept texts. 'note #' ends in a number sign with no number after it.
		new LocalizedText("North");
		new LocalizedText("Note");
		new LocalizedText("note #");
	}
	/**
	 * notesUpper, notesColon and notes hold three forms of one word. joinPaths appends a colon
	 * regardless of what is already there, so if join returns notesColon's text as written,
	 * joinPaths on it gives 'Notes::'.
	 */
	public static final LocalizedText notesUpper = new LocalizedText("NOTES");
	public static final LocalizedText notesColon = new LocalizedText("Notes:");
	public static final LocalizedText notes = new LocalizedText("Notes");
	static {
		// Note 1 through Note 5 are five separate objects with the digit fixed in each base, not
		// one text with a slot.
		new LocalizedText("Note 1");
		new LocalizedText("Note 2");
		new LocalizedText("Note 3");
		new LocalizedText("Note 4");
		new LocalizedText("Note 5");
	}
	public static final LocalizedText notifyGetNext = new LocalizedText("Notify Get Next");
	public static final LocalizedText notAllBusTrafficLicensed = new LocalizedText("Not all bus traffic is licensed");
	public static final LocalizedText notAllDppTrafficLicensed = new LocalizedText("Not all DPP traffic is licensed");
	public static final LocalizedText notApplicable = new LocalizedText("Not Applicable");
	/**
	 * The dashes and spaces around the words are part of the base text.
	 */
	public static final LocalizedText notAttached = new LocalizedText("- Not Attached -");
	static {
		// A leading-space fragment and three full texts. 'Not Commissioned' and 'Not commissioned'
		// differ only in the c. The last text starts in lowercase, so it continues a sentence
		// begun by other text.
		new LocalizedText(" not available");
		new LocalizedText("Not Commissioned");
		new LocalizedText("Not commissioned");
		new LocalizedText("not correct, or the configuration file has been corrupted.");
	}
	public static final LocalizedText notCurrentlyApplicable = new LocalizedText("Not Currently Applicable");
	static {
		// Two leading-space fragments that differ in case and in the closing '!'.
		new LocalizedText(" not found");
		new LocalizedText(" Not found!");
	}
	/**
	 * notLicensed and notLicensedLower differ only in the capital L.
	 */
	public static final LocalizedText notLicensed = new LocalizedText("Not Licensed");
	public static final LocalizedText notLicensedLower = new LocalizedText("Not licensed");
	static {
		new LocalizedText("Not logged in.");
	}
	public static final LocalizedText notPresent = new LocalizedText("Not Present");
	static {
		new LocalizedText("not same type");
		new LocalizedText("not so good");
	}
	/**
	 * Begins with a space and ends with a period, so it attaches after a feature name.
	 */
	public static final LocalizedText notSupportedSuffix = new LocalizedText(" not supported.");
	public static final LocalizedText notSupportedAdaptiveModulation = new LocalizedText("Not supported for adaptive modulation.");
	public static final LocalizedText notSupportedArtMode = new LocalizedText("Not supported for when art mode is enabled.");
	public static final LocalizedText notSupportedFrequencyDiversity = new LocalizedText("Not supported for Frequency Diversity.");
	public static final LocalizedText notSupportedWhenProtected = new LocalizedText("Not supported when protected.");
	public static final LocalizedText notUsed = new LocalizedText("Not Used");
	static {
		// Begins with a closing bracket, so it reads only after text that opened one, as 'Needed
		// service [' in an earlier block does.
		new LocalizedText("] - not used");
	}
	public static final LocalizedText notWritable = new LocalizedText("Not writable");
	public static final LocalizedText noAccess = new LocalizedText("No access");
	public static final LocalizedText noAlarmsRaised = new LocalizedText("No Alarms Raised");
	/**
	 * Starts with a space. The unkept text in the next block opens with the same sentence without
	 * the space, then adds a prompt and two newlines.
	 */
	public static final LocalizedText noAlarmActionsDefined = new LocalizedText(" No alarm actions defined.");
	static {
		// The two trailing newlines are part of the base, so anything appended after this text
		// starts after a blank line.
		new LocalizedText("No alarm actions defined. Press add to create a new alarm action.\n\n");
	}
	public static final LocalizedText noAvailablePorts = new LocalizedText("No Available Ports");
	public static final LocalizedText noChangeToVlanIds = new LocalizedText("No change to VLAN IDs.");
	static {
		new LocalizedText("No class to load:");
	}
	public static final LocalizedText noCreation = new LocalizedText("No creation");
	public static final LocalizedText noEntryForAlarm = new LocalizedText("No entry for this alarm.");
	public static final LocalizedText noEntryForEvent = new LocalizedText("No entry for this event.");
	/**
	 * noErrorUpper and noError differ only in the capital E.
	 */
	public static final LocalizedText noErrorUpper = new LocalizedText("No Error");
	public static final LocalizedText noError = new LocalizedText("No error");
	static {
		new LocalizedText("No Failure Detection (ES Compatibility)");
	}
	public static final LocalizedText noFilter = new LocalizedText("No filter");
	public static final LocalizedText noHelpForSelectedAlarm = new LocalizedText("No help for selected alarm.");
	public static final LocalizedText noLicense = new LocalizedText("No license!");
	public static final LocalizedText noMaintenanceTerminalAvailable = new LocalizedText("No maintenance terminal available.");
	public static final LocalizedText noOutdoorUnitOduDetected = new LocalizedText("No Outdoor Unit (ODU) detected");
	public static final LocalizedText noParity = new LocalizedText("No parity");
	public static final LocalizedText noPartInformationForSelectedPlugin = new LocalizedText("No part information for the selected plug-in.");
	public static final LocalizedText noPermission = new LocalizedText("No Permission");
	public static final LocalizedText noPluginDetectedInSlot = new LocalizedText("No plug-in detected in the slot");
	public static final LocalizedText noPossiblePartners = new LocalizedText("No possible partners");
	public static final LocalizedText noProtectionTypesPossible = new LocalizedText("No protection types are possible.");
	public static final LocalizedText noRevert = new LocalizedText("No Revert");
	public static final LocalizedText noRevertiveSwitching = new LocalizedText("No Revertive Switching");
	public static final LocalizedText noSecurity = new LocalizedText("No Security");
	static {
		new LocalizedText("No specifications yet");
		// Starts with a space and ends with a period. It is built and dropped in the same block as
		// the text before it.
		new LocalizedText(" No such entry, using builder.");
	}
	/**
	 * noSuchInstance and noSuchInstanceLower differ only in the capital I.
	 */
	public static final LocalizedText noSuchInstance = new LocalizedText("No Such Instance");
	public static final LocalizedText noSuchInstanceLower = new LocalizedText("No such instance");
	public static final LocalizedText noSuchName = new LocalizedText("No such name");
	public static final LocalizedText noSuchObject = new LocalizedText("No such object");
	public static final LocalizedText noTransactionsReceivedInSession = new LocalizedText("No transactions received in the session");
	static {
		new LocalizedText("No Tributaries selected!");
		new LocalizedText("No tributary capabilities found.");
	}
	public static final LocalizedText noTributaryInputProblems = new LocalizedText("No tributary input problems");
	public static final LocalizedText noTributaryOutputProblems = new LocalizedText("No tributary output problems");
	static {
		// Three unrelated labels built and dropped together. Being unkept, none of them can be
		// reached through this class.
		new LocalizedText("Clock Source");
		new LocalizedText("PRBS Pattern");
		new LocalizedText("Tributary Output");
	}
	public static final LocalizedText ntpFailedContactTimeServer = new LocalizedText("Failed to contact time server");
	static {
		new LocalizedText("NTP Status");
	}
	public static final LocalizedText ntpTimeUpdatedFromServer = new LocalizedText("Time updated from time server");
	public static final LocalizedText ntpUpdatingFromTimeServer = new LocalizedText("Updating from time server...");
	public static final LocalizedText number = new LocalizedText("number");
	/**
	 * A run of counter descriptions follows, each a full sentence of its own. They are independent
	 * constants, not parts of a shared template.
	 */
	public static final LocalizedText numberBroadcastFramesReceived = new LocalizedText("Number of broadcast frames received.");
	public static final LocalizedText numberBroadcastFramesTransmitted = new LocalizedText("Number of broadcast frames transmitted.");
	public static final LocalizedText numberCollisionEventsSeen = new LocalizedText("Number of collision events seen by the MAC.");
	public static final LocalizedText numberCrcErrorEvents = new LocalizedText("Number of CRC error events.");
	public static final LocalizedText numberFlowControlPauseFramesReceived = new LocalizedText("Number of flow control - pause frames received.");
	public static final LocalizedText numberFlowControlPauseFramesSent = new LocalizedText("Number of flow control pause frames sent.");
	public static final LocalizedText numberFragmentsReceived = new LocalizedText("Number of fragments received.");
	public static final LocalizedText numberFramesDroppedExcessiveCollision = new LocalizedText("Number of frames dropped in the transmit MAC due to excessive collision condition.");
	public static final LocalizedText numberInstancesBufferUnderrun = new LocalizedText("Number of instances that the port was unable to receive frames due to insufficient buffer.");
	public static final LocalizedText numberJabberFramesReceived = new LocalizedText("Number of jabber frames received.");
	public static final LocalizedText numberLateCollisionSeen = new LocalizedText("Number of late collision seen by the MAC.");
	public static final LocalizedText numberMulticastFramesReceived = new LocalizedText("Number of multicast frames received.");
	public static final LocalizedText numberMulticastFramesTransmitted = new LocalizedText("Number of multicast frames transmitted.");
	public static final LocalizedText numberOversizeFramesReceived = new LocalizedText("Number of oversize frames received.");
	public static final LocalizedText numberPauseFramesTransmitted = new LocalizedText("Number of pause frames transmitted.");
	public static final LocalizedText numberRxErrorEventsSeen = new LocalizedText("Number of Rx error events seen by the receive side of the MAC.");
	/**
	 * The '(Uc+Mc+Bc)' suffix is literal text in the base, not a slot to fill.
	 */
	public static final LocalizedText numberTotalGoodFramesReceived = new LocalizedText("Number of total good frames received (Uc+Mc+Bc).");
	public static final LocalizedText numberTotalGoodFramesTransmitted = new LocalizedText("Number of total good frames transmitted (Uc+Mc+Bc).");
	public static final LocalizedText numberTributaries = new LocalizedText("Number of Tributaries:");
	public static final LocalizedText numberUndersizeFramesReceived = new LocalizedText("Number of undersize frames received.");
	public static final LocalizedText numberUnicastFramesReceived = new LocalizedText("Number of unicast frames received, including bridge control packets such as LACP and BPDU.");
	public static final LocalizedText numberUnicastFramesTransmitted = new LocalizedText("Number of unicast frames transmitted.");
	public static final LocalizedText numberValidPauseFramesReceived = new LocalizedText("Number of valid pause frames received.");
	/**
	 * Starts with a newline, so when appended to another text the hint moves to its own line.
	 */
	public static final LocalizedText clickOrF2ToEdit = new LocalizedText("\n(Click or F2 to edit)");
	static {
		// Starts with a newline and then ' - '. Not kept.
		new LocalizedText("\n - number of clients now");
	}
	/**
	 * Ends with an open single quote, so a file name and the closing quote must come from other
	 * text.
	 */
	public static final LocalizedText objectDefinitionsExistingFile = new LocalizedText("Object Definitions: Existing download file '");
	public static final LocalizedText obsoleteModemProfile = new LocalizedText("Obsolete Modem Profile");
	public static final LocalizedText obsoleteModemSetting = new LocalizedText("Obsolete modem setting");
	public static final LocalizedText obsoleteModemSettingIncompatible = new LocalizedText("Obsolete modem setting and incompatible with the bus type");
	public static final LocalizedText oddParity = new LocalizedText("Odd parity");
	public static final LocalizedText oduMissing = new LocalizedText("ODU Missing");
	public static final LocalizedText oduRequiresUpgrade = new LocalizedText("ODU requires upgrade");
	static {
		new LocalizedText("ODU Serial Number:");
	}
	public static final LocalizedText oduTemperature = new LocalizedText("ODU Temperature");
	/**
	 * Same text as ofSuffix near the end of the class, but a separate object. Because equality is
	 * identity, the two never compare equal.
	 */
	public static final LocalizedText of = new LocalizedText(" of");
	static {
		// The unkept form has a leading space and a colon. offset below holds only the bare word.
		new LocalizedText(" offset:");
	}
	public static final LocalizedText offset = new LocalizedText("offset");
	public static final LocalizedText offAuto = new LocalizedText("Off (Auto)");
	/**
	 * Declared as StringComposer, not LocalizedText, so code using this field sees only
	 * StringComposer's methods. join and joinPaths are reachable only if that interface also
	 * declares them, or through a cast.
	 */
	public static final StringComposer ok = new LocalizedText("OK");
	public static final LocalizedText okSessionTerminated = new LocalizedText("OK Session Terminated");
	static {
		// Three case variants of one word, each its own unkept object.
		new LocalizedText("One");
		new LocalizedText("ONE");
		new LocalizedText("one");
	}
	public static final LocalizedText oneEthernetPortMustBeEnabled = new LocalizedText("One Ethernet Port must be enabled at all times.");
	public static final LocalizedText oneLevelVlanIdTaggingStripped = new LocalizedText("One level of VLAN ID tagging is stripped off.");
	public static final LocalizedText online = new LocalizedText("Online");
	static {
		new LocalizedText("Online Lock");
	}
	public static final LocalizedText onlineChannelLock = new LocalizedText("Online Channel Lock");
	/**
	 * Ends with no space or punctuation, so whatever follows must supply its own leading space.
	 */
	public static final LocalizedText onlyAvailableIn = new LocalizedText("Only Available in");
	public static final LocalizedText openConfigFile = new LocalizedText("Open Config File...");
	static {
		new LocalizedText("Open Url");
		// Both heads end with no trailing space, unlike two of the three in the next block.
		new LocalizedText("Operation cancelled for");
	}
	public static final LocalizedText operationCompletedWithWarnings = new LocalizedText("Operation completed with warnings:");
	static {
		// The last two texts end with a trailing space and the first does not, so appended names
		// are spaced differently.
		new LocalizedText("Operation complete but failed for");
		new LocalizedText("Operation complete but had warnings for ");
		new LocalizedText("Operation complete with no warnings for ");
	}
	/**
	 * operationFailed, operationFailedColon and operationFailedDetail vary in case, in the colon,
	 * and in the two newlines that end the third. Each is kept separately.
	 */
	public static final LocalizedText operationFailed = new LocalizedText("Operation Failed");
	public static final LocalizedText operationFailedColon = new LocalizedText("Operation failed:");
	public static final LocalizedText operationFailedDetail = new LocalizedText("Operation Failed:\n\n");
	public static final LocalizedText operationFailedUnknownState = new LocalizedText("Operation failed: Unknown state");
	public static final LocalizedText operationMode = new LocalizedText("Operation mode");
	static {
		// A leading-space variant of operationMode with a capital M. Not kept.
		new LocalizedText(" Operation Mode");
	}
	public static final LocalizedText operator = new LocalizedText("operator");
	public static final LocalizedText opticalProtection = new LocalizedText("Optical Protection");
	static {
		new LocalizedText("Optical-LH");
		new LocalizedText("Optical-LX");
	}
	public static final LocalizedText transceiverType = new LocalizedText("Transceiver Type");
	static {
		// The '>>' is literal text in the base.
		new LocalizedText("Options >>");
	}
	public static final LocalizedText optionSlot = new LocalizedText("Option Slot");
	public static final LocalizedText optionSlotOdu = new LocalizedText("Option Slot ODU");
	static {
		new LocalizedText("orbit");
	}
	public static final LocalizedText ordered = new LocalizedText("ordered");
	public static final LocalizedText ordinal = new LocalizedText("Ordinal");
	/**
	 * Starts in lowercase and ends with two newlines. It continues a sentence begun by another
	 * text and leaves a blank line after itself.
	 */
	public static final LocalizedText orNetworkProblem = new LocalizedText("or as the result of a network problem.\n\n");
	/**
	 * orHigher starts with a space. The unkept text below starts with a double quote instead, so
	 * it closes a quoted value opened elsewhere.
	 */
	public static final LocalizedText orHigher = new LocalizedText(" or higher");
	static {
		new LocalizedText("\" or higher");
	}
	public static final LocalizedText ospfAreaMode = new LocalizedText("ospf area mode");
	public static final LocalizedText ospf = new LocalizedText("OSPF");
	static {
		// The second text starts with a space and the first does not.
		new LocalizedText("OSPF Area number");
		new LocalizedText(" OSPF Enabled");
	}
	public static final LocalizedText outdoorUnit = new LocalizedText("Outdoor Unit");
	public static final LocalizedText outdoorUnitOdu = new LocalizedText("Outdoor Unit (ODU)");
	public static final LocalizedText outgoingFramesColon = new LocalizedText("Outgoing Frames:");
	static {
		new LocalizedText("Output");
	}
	/**
	 * The Octets forms use the upper bounds 127, 255, 511 and 1023. The bare and Bytes forms use
	 * the lower bounds 65, 128, 256, 512 and 1024. Only 64 appears in all three forms.
	 */
	public static final LocalizedText out1023Octets = new LocalizedText("Out 1023 Octets");
	public static final LocalizedText out1024 = new LocalizedText("Out 1024");
	public static final LocalizedText out1024Bytes = new LocalizedText("Out 1024 Bytes");
	public static final LocalizedText out127Octets = new LocalizedText("Out 127 Octets");
	public static final LocalizedText out128 = new LocalizedText("Out 128");
	public static final LocalizedText out128Bytes = new LocalizedText("Out 128 Bytes");
	public static final LocalizedText out255Octets = new LocalizedText("Out 255 Octets");
	public static final LocalizedText out256 = new LocalizedText("Out 256");
	public static final LocalizedText out256Bytes = new LocalizedText("Out 256 Bytes");
	public static final LocalizedText out511Octets = new LocalizedText("Out 511 Octets");
	public static final LocalizedText out512 = new LocalizedText("Out 512");
	public static final LocalizedText out512Bytes = new LocalizedText("Out 512 Bytes");
	public static final LocalizedText out64 = new LocalizedText("Out 64");
	public static final LocalizedText out64Bytes = new LocalizedText("Out 64 Bytes");
	public static final LocalizedText out64Octets = new LocalizedText("Out 64 Octets");
	public static final LocalizedText out65 = new LocalizedText("Out 65");
	public static final LocalizedText out65Bytes = new LocalizedText("Out 65 Bytes");
	/**
	 * Same text as broadcastCountLabel later in the class. Both are kept, and as separate objects
	 * they are not equal.
	 */
	public static final LocalizedText outBroadcastFrames = new LocalizedText("Out Broadcast Frames");
	public static final LocalizedText outCollision = new LocalizedText("Out Collision");
	public static final LocalizedText outDrop = new LocalizedText("Out Drop");
	public static final LocalizedText outErrorFrames = new LocalizedText("Out Error Frames");
	public static final LocalizedText outFcsErrored = new LocalizedText("Out FCS Errored");
	public static final LocalizedText outGoodFrames = new LocalizedText("Out Good Frames");
	/**
	 * Same text as outHalfDuplexBusyLabel near the end. The collision label there adds an s, so
	 * outHalfDuplexCollision and outHalfDuplexCollisionLabel hold different texts.
	 */
	public static final LocalizedText outHalfDuplexBusy = new LocalizedText("Out Half Duplex Busy");
	public static final LocalizedText outHalfDuplexCollision = new LocalizedText("Out Half Duplex Collision");
	public static final LocalizedText outHighPriority = new LocalizedText("Out High Priority");
	public static final LocalizedText outInvalidFrames = new LocalizedText("Out Invalid Frames");
	public static final LocalizedText outLateCollision = new LocalizedText("Out Late Collision");
	public static final LocalizedText outLowPriority = new LocalizedText("Out Low Priority");
	public static final LocalizedText outMaxOctets = new LocalizedText("Out Max Octets");
	/**
	 * Same text as multicastCountLabel later on, held in a different object.
	 */
	public static final LocalizedText outMulticastFrames = new LocalizedText("Out Multicast Frames");
	public static final LocalizedText outOctets = new LocalizedText("Out Octets");
	static {
		// ' out of a possible' starts with a space and holds no number, so the counts around it
		// come from other text.
		new LocalizedText(" out of a possible");
		new LocalizedText("Out of Ports");
		new LocalizedText("Out of Time Slots");
	}
	public static final LocalizedText outOverflow = new LocalizedText("Out Overflow");
	public static final LocalizedText outPauseFrames = new LocalizedText("Out Pause Frames");
	/**
	 * Same text as unicastCountLabel later on, held in a different object.
	 */
	public static final LocalizedText outUnicastFrames = new LocalizedText("Out Unicast Frames");
	public static final LocalizedText overwriteFile = new LocalizedText("Overwrite File?");
	public static final LocalizedText oversizedLogicalComponent = new LocalizedText("Over sized logical component:");
	static {
		// Uses the 'Analyser' spelling and is not kept. The kept packetAnalyzer below spells it
		// with a z, while prbsAnalyser later uses the s form.
		new LocalizedText("Packet Analyser");
	}
	public static final LocalizedText packetAnalyzer = new LocalizedText("Packet Analyzer");
	public static final LocalizedText packetGenerator = new LocalizedText("Packet Generator");
	public static final LocalizedText paperRecorderFile = new LocalizedText("Paper Recorder File");
	public static final LocalizedText parentheticallyIp = new LocalizedText("parated by dots.<br>The value 0.0.0.0 is not allowed.</html>");
	static {
		new LocalizedText("parity");
	}
	/**
	 * Two pairs, each with and without a trailing colon. The colon forms are separate bases, not
	 * joinPaths results.
	 */
	public static final LocalizedText partnerInformation = new LocalizedText("Partner Information");
	public static final LocalizedText partnerInformationColon = new LocalizedText("Partner Information:");
	public static final LocalizedText partnerUnitColon = new LocalizedText("Partner Unit:");
	public static final LocalizedText partnerUnit = new LocalizedText("Partner Unit");
	public static final LocalizedText partsUpper = new LocalizedText("PARTS");
	public static final LocalizedText parts = new LocalizedText("Parts");
	public static final LocalizedText partNumber = new LocalizedText("Part Number");
	public static final LocalizedText partNumberColon = new LocalizedText("Part Number:");
	public static final LocalizedText partRevisionColon = new LocalizedText("Part Revision:");
	/**
	 * Password, password and Password: are three objects. The lowercase one in the next block is
	 * not kept.
	 */
	public static final LocalizedText password = new LocalizedText("Password");
	static {
		new LocalizedText("password");
	}
	public static final LocalizedText passwordColon = new LocalizedText("Password:");
	public static final LocalizedText passwordsDoNotMatch = new LocalizedText("Passwords do not match!");
	/**
	 * The double backslash in the source is one backslash character in the text, and the list ends
	 * with an ampersand. Both reach LocalizedStrings as plain characters.
	 */
	public static final LocalizedText passwordRulesDetailed = new LocalizedText("Passwords must be between 8 and 32 characters in length and be comprised of at least one letter and one number. The password may contain any alpha-numeric character or any of the following special characters: ! # $ % ( ) * + , - . / : ; = ? @ [ \\ ] ^ _ ` { | } ~ &");
	public static final LocalizedText passwordsMinimumLength = new LocalizedText("Passwords must at least 8 characters");
	static {
		// 'Password must be' has no ending, and the last text starts with a closing quote, so both
		// are pieces of longer messages. None of the three is kept.
		new LocalizedText("Password must be");
		new LocalizedText("Password Reset");
		new LocalizedText("' password set successfully.");
	}
	public static final LocalizedText paste = new LocalizedText("Paste");
	public static final LocalizedText pastePreviousRoute = new LocalizedText("Paste the previously cut/copied route");
	public static final LocalizedText path = new LocalizedText("Path");
	public static final LocalizedText pathUpper = new LocalizedText("PATH");
	static {
		// Leading-space form of path. Not kept.
		new LocalizedText(" path");
	}
	public static final LocalizedText pathSettings = new LocalizedText("Path Settings");
	public static final LocalizedText pathSize = new LocalizedText("Path Size");
	/**
	 * Declared as StringComposer, like ok, so only the interface's members are visible through
	 * this field.
	 */
	public static final StringComposer patternLossDetected = new LocalizedText("Pattern loss detected");
	public static final LocalizedText payloadEncryptionNotSupported = new LocalizedText("Payload Encryption is not supported for this protection type.");
	public static final LocalizedText payloadEncryptionSettings = new LocalizedText("Payload Encryption Settings");
	public static final LocalizedText pcrDataLocked = new LocalizedText("PCR data cannot be locked for retrieval.");
	public static final LocalizedText pcrDateCorrupted = new LocalizedText("PCR data is corrupted or cannot be retrieved.");
	static {
		// Two header lines whose runs of dashes are part of the base text. Neither is kept.
		new LocalizedText("PCR Header: -----------------------------------------------------------");
		new LocalizedText("PCR Records: ----------------------------------------------------------");
	}
	public static final LocalizedText peakBurstSize = new LocalizedText("Peak Burst Size");
	public static final LocalizedText peakInformationRate = new LocalizedText("Peak Information Rate");
	public static final LocalizedText peer = new LocalizedText("Peer");
	public static final LocalizedText percentage = new LocalizedText("Percentage");
	public static final LocalizedText performance = new LocalizedText("performance");
	public static final LocalizedText performanceUpper = new LocalizedText("PERFORMANCE");
	/**
	 * Carries one {0} slot inside single quotes and ends with a space. How the slot is filled is
	 * up to LocalizedStrings, and withArgs can bind a value to it ahead of time.
	 */
	public static final LocalizedText perfFilterCurrentlyActive = new LocalizedText("The filter '{0}' is currently active ");
	public static final LocalizedText perfFilterName = new LocalizedText("Filter Name");
	public static final LocalizedText performanceFilter = new LocalizedText("Performance Filter");
	/**
	 * One of three constants with the text 'Unnamed', together with unnamedLabel and unnamedAlt.
	 * Each is a separate object.
	 */
	public static final LocalizedText unnamed = new LocalizedText("Unnamed");
	public static final LocalizedText performanceSinceSetupChange = new LocalizedText("Performance (since last setup change)");
	public static final LocalizedText perfElapsedTime = new LocalizedText("Elapsed time in seconds");
	public static final LocalizedText perfFilters = new LocalizedText("perf-filters");
	public static final LocalizedText perfFrameLossSeconds = new LocalizedText("Frame Loss Seconds");
	public static final LocalizedText perfNoData = new LocalizedText("There is no performance data for this module.");
	public static final LocalizedText perfInterruptRestart = new LocalizedText("Data collection has been interrupted and performance counters restarted.");
	public static final LocalizedText perfMonitors = new LocalizedText("Status Monitors");
	public static final LocalizedText permissions = new LocalizedText("Permissions");
	static {
		new LocalizedText("plain text");
	}
	public static final LocalizedText pleaseCheckNotInUse = new LocalizedText("Please check that it is not in use.");
	public static final LocalizedText pleaseContactYour = new LocalizedText("Please contact your");
	/**
	 * Has one {0} slot and a trailing space, so further text can follow directly.
	 */
	public static final LocalizedText separatorCharacterPrompt = new LocalizedText("Please enter the character to be used as a separator when {0} exports to Comma Separated Value (CSV) files. ");
	static {
		new LocalizedText("Please enter your login information below:");
	}
	/**
	 * Ends with an open single quote. The name and the closing quote come from other text.
	 */
	public static final LocalizedText pleaseInstall = new LocalizedText("Please install '");
	public static final LocalizedText pleaseInstallHelp = new LocalizedText("Please install help from the");
	static {
		new LocalizedText("Please install the Java JCE Unlmitied profiles (if available).");
		// Ends with a literal <br> tag. Not kept.
		new LocalizedText("Please provide a password to encrypt the configuration file.<br>");
	}
	public static final LocalizedText securityOfficerCredentialsPrompt = new LocalizedText("Please provide security officer credentials:");
	/**
	 * Ends with a literal <br> tag, like the unkept prompt above it.
	 */
	public static final LocalizedText encryptPasswordPrompt = new LocalizedText("Please provide the password used to encrypt the configuration<br>");
	/**
	 * Ends with a comma and a newline, so a second line from another text follows it.
	 */
	public static final LocalizedText pleaseTryAgainLater = new LocalizedText("Please try again later, or if the problem persists,\n");
	public static final LocalizedText pleaseWait = new LocalizedText("Please wait...");
	static {
		// Singular form, unkept. plugins below holds the plural, and PLUGIN_TAB near the end
		// repeats that plural as a separate object.
		new LocalizedText("Plug-in");
	}
	public static final LocalizedText plugins = new LocalizedText("Plug-ins");
	public static final LocalizedText pluginAndOduReady = new LocalizedText("Plug-in and Outdoor Unit (ODU) ready");
	public static final LocalizedText pluginIncorrect = new LocalizedText("Plug-in Incorrect");
	public static final LocalizedText pluginReady = new LocalizedText("Plug-in is ready");
	public static final LocalizedText pluginMissingOrNotReady = new LocalizedText("Plug-in missing, not the expected type, or not ready");
	public static final LocalizedText pluginNeedsReplacing = new LocalizedText("Plug-in needs replacing");
	public static final LocalizedText pluginNotAvailable = new LocalizedText("Plug-in not available.");
	public static final LocalizedText pluginType = new LocalizedText("Plug-in Type");
	public static final LocalizedText polarityColon = new LocalizedText("Polarity:");
	public static final LocalizedText polarity = new LocalizedText("Polarity");
	public static final LocalizedText polarizationNotSupported = new LocalizedText("Polarization not supported for this Bandwidth/Modulation");
	public static final LocalizedText polarizationSettings = new LocalizedText("Polarization Settings");
	public static final LocalizedText policing = new LocalizedText("Policing");
	/**
	 * Same text as portPadded near the end. Both start with a space.
	 */
	public static final LocalizedText portSpaces = new LocalizedText(" Port");
	public static final LocalizedText port = new LocalizedText("Port");
	static {
		// Four unkept texts. The first begins with a dot, and the second starts mid-sentence with
		// 'Portal in order to'.
		new LocalizedText(".portal");
		new LocalizedText("Portal in order to change your password.");
		new LocalizedText("Portal must be restarted for security changes to take effect");
		new LocalizedText("Portal Screen Test:");
	}
	public static final LocalizedText portalVersionColon = new LocalizedText("Portal Version:");
	static {
		// ' Ports' with a leading space is unkept. ports and portList below both hold 'Ports' as
		// two separate objects.
		new LocalizedText(" Ports");
	}
	public static final LocalizedText ports = new LocalizedText("Ports");
	public static final LocalizedText portsColon = new LocalizedText("Ports:");
	/**
	 * Port 1 to Port 4 are four constants, each with its digit fixed in the base.
	 */
	public static final LocalizedText port1 = new LocalizedText("Port 1");
	public static final LocalizedText port2 = new LocalizedText("Port 2");
	public static final LocalizedText port3 = new LocalizedText("Port 3");
	public static final LocalizedText port4 = new LocalizedText("Port 4");
	static {
		new LocalizedText("port commissioned");
		new LocalizedText("Port Default");
		new LocalizedText("Port is degraded");
	}
	public static final LocalizedText portIsDown = new LocalizedText("Port is down");
	public static final LocalizedText portIsUp = new LocalizedText("Port is up");
	/**
	 * Same text as layoutColon further down. The word Port does not appear in it.
	 */
	public static final LocalizedText portLayout = new LocalizedText("Layout:");
	public static final LocalizedText portLinkDown = new LocalizedText("Port link is down");
	public static final LocalizedText portLinkUp = new LocalizedText("Port link is up");
	static {
		new LocalizedText("Port Matches");
	}
	/**
	 * Same text as ports a few lines up, but the two fields hold different objects.
	 */
	public static final LocalizedText portList = new LocalizedText("Ports");
	public static final LocalizedText portMode = new LocalizedText("Port Mode");
	static {
		new LocalizedText("Port Number:");
		new LocalizedText("port rate");
		new LocalizedText("Port Rate (bps):");
	}
	public static final LocalizedText portShutdown = new LocalizedText("Port Shutdown");
	static {
		// Three variants of the port type label: lowercase, title case, and title case with a
		// colon. None is kept.
		new LocalizedText("port type");
		new LocalizedText("Port Type");
		new LocalizedText("Port Type:");
	}
	public static final LocalizedText portUp = new LocalizedText("Port Up");
	/**
	 * Wrapped in parentheses and ending with a newline, so the next appended text starts on a new
	 * line.
	 */
	public static final LocalizedText possiblyNetworkProtocolFailure = new LocalizedText("(Possibly caused by a failure in the underlying networking protocol.)\n");
	static {
		new LocalizedText("POST");
	}
	public static final LocalizedText powerCalibrationOffset = new LocalizedText("Power Calibration Offset (dB)");
	public static final LocalizedText prbsAnalyser = new LocalizedText("PRBS Analyser");
	public static final LocalizedText prbsAnalyserFpga = new LocalizedText("PRBS Analyser - FPGA");
	public static final LocalizedText prbsOnlyOneTributary = new LocalizedText("PRBS can only be active on one tributary at a time.");
	public static final LocalizedText prbsGenerate = new LocalizedText("PRBS Generate");
	public static final LocalizedText prbsGenerator = new LocalizedText("PRBS Generator");
	public static final LocalizedText prbsGeneratorFpga = new LocalizedText("PRBS Generator - FPGA");
	static {
		// The caret and the newline in the second text are literal characters. prbsTest2Pow15 and
		// prbsTestHtml later hold the same test name in other layouts.
		new LocalizedText("PRBS state for tributary line");
		new LocalizedText("PRBS Test\n(2^15-1 pattern)");
	}
	public static final LocalizedText prbsTestActive = new LocalizedText("PRBS Test Active");
	public static final LocalizedText prbsTestG821Data = new LocalizedText("PRBS Test G.821 Data");
	public static final LocalizedText prbsTestActiveOnTributary = new LocalizedText("PRBS test is active on this tributary");
	public static final LocalizedText preferencesUpper = new LocalizedText("PREFERENCES");
	public static final LocalizedText preferences = new LocalizedText("Preferences");
	/**
	 * Starts with a space, so it follows a setting name.
	 */
	public static final LocalizedText preferenceNotSentOrStored = new LocalizedText(" preference, and is not sent or stored on the node");
	/**
	 * Ends mid-sentence after 'use', so the rest of the sentence comes from other text.
	 */
	public static final LocalizedText preferenceSettingsIntro = new LocalizedText("Preference settings enable you to customize the way that you use");
	static {
		// Both texts begin with '.prepare()'. Neither is kept.
		new LocalizedText(".prepare() component selector screen only");
		new LocalizedText(".prepare() my job tracker is:");
	}
	public static final LocalizedText preparingUpper = new LocalizedText("PREPARING");
	static {
		new LocalizedText("Preread transaction is empty.");
	}
	public static final LocalizedText clickingOkWillChangePasswordImmediately = new LocalizedText("Clicking 'OK' will change your password immediately.");
	public static final LocalizedText pressLoadSnapshotButton = new LocalizedText("Press Load Snapshot Button.");
	public static final LocalizedText pressSendToStartMonitoring = new LocalizedText("Press Send to start monitoring");
	public static final LocalizedText pressThisButtonToInitiateKeyChange = new LocalizedText("Press this button to immediately initiate a key change.");
	public static final LocalizedText pressThisButtonToPurgeRadiusCache = new LocalizedText("Press this button to purge the RADIUS cache.");
	static {
		new LocalizedText("PREVIOUS");
		new LocalizedText("previous =");
	}
	/**
	 * primaryLower, primaryUpper and primary differ only in case. primarySlotKey,
	 * primaryClockSourceName and primaryToggleTitle later repeat two of these texts as further
	 * separate objects.
	 */
	public static final LocalizedText previousSettings = new LocalizedText("Previous Settings");
	public static final LocalizedText primaryLower = new LocalizedText("primary");
	public static final LocalizedText primaryUpper = new LocalizedText("PRIMARY");
	public static final LocalizedText primary = new LocalizedText("Primary");
	static {
		new LocalizedText("Primary DAC Status");
	}
	public static final LocalizedText primaryPartner = new LocalizedText("Primary Partner:");
	public static final LocalizedText primaryStatus = new LocalizedText("Primary Status");
	public static final LocalizedText primaryUnit = new LocalizedText("Primary Unit");
	/**
	 * Leading-space form of primaryUnit.
	 */
	public static final LocalizedText primaryUnitPadded = new LocalizedText(" Primary Unit");
	public static final LocalizedText printGcInfo = new LocalizedText("Print GC Info");
	public static final LocalizedText priority = new LocalizedText("Priority");
	public static final LocalizedText priorityColon = new LocalizedText("Priority:");
	public static final LocalizedText priorityMapping = new LocalizedText("Priority Mapping");
	static {
		new LocalizedText("Priority Mappings");
	}
	public static final LocalizedText diffServCodePoint = new LocalizedText("DiffServ Code Point");
	public static final LocalizedText mplsExp = new LocalizedText("MPLS EXP");
	public static final LocalizedText vlanTag8021p = new LocalizedText("VLAN Tag 802.1p");
	public static final LocalizedText modifyUserPriority = new LocalizedText("Modify User Priority");
	public static final LocalizedText problems = new LocalizedText("Problems");
	public static final LocalizedText problemBlocks = new LocalizedText("Problem Blocks");
	public static final LocalizedText problemDetectedTransportSystem = new LocalizedText("Problem detected in the transport system");
	public static final LocalizedText problemSeconds = new LocalizedText("Problem Seconds");
	public static final LocalizedText proceed = new LocalizedText("Proceed");
	static {
		new LocalizedText("Product");
		new LocalizedText("Progress");
	}
	public static final LocalizedText progressLower = new LocalizedText("progress");
	public static final LocalizedText protectEllipsis = new LocalizedText("Protect...");
	/**
	 * The trailing underscore is needed because protected is a reserved word in Java and cannot
	 * name a field. protectedState near the end holds the same text as a separate object.
	 */
	public static final LocalizedText protected_ = new LocalizedText("Protected");
	static {
		new LocalizedText("protected configuration");
	}
	public static final LocalizedText protectedEthernet = new LocalizedText("Protected Ethernet");
	public static final LocalizedText protectedLink = new LocalizedText("Protected Link");
	public static final LocalizedText protectedMultiplexedTributary = new LocalizedText("Protected Multiplexed Tributary");
	public static final LocalizedText protectedNsm = new LocalizedText("Protected NSM");
	public static final LocalizedText protectedTributary = new LocalizedText("Protected Tributary");
	/**
	 * This text starts with a comma, and the next starts with a quote followed by a spaced comma,
	 * so both attach to the end of a name.
	 */
	public static final LocalizedText protectionSuffixComma = new LocalizedText(", protection");
	public static final LocalizedText protectionSuffixQuote = new LocalizedText("' , protection");
	public static final LocalizedText protectionUpper = new LocalizedText("PROTECTION");
	public static final LocalizedText protectionAvailable = new LocalizedText("Protection Available");
	public static final LocalizedText protectionCableUnplugged = new LocalizedText("Protection cable unplugged");
	public static final LocalizedText protectionConfiguration = new LocalizedText("Protection Configuration");
	public static final LocalizedText protectionControls = new LocalizedText(" - Protection Controls");
	public static final LocalizedText protectionControlsUnavailable = new LocalizedText("Protection controls are unavailable.  Some fields have been disabled.");
	public static final LocalizedText protectionLockingPath = new LocalizedText("Protection locking path");
	public static final LocalizedText protectionNotAvailable = new LocalizedText("Protection Not Available");
	public static final LocalizedText protectionRevertMode = new LocalizedText("protection revert mode");
	public static final LocalizedText protectionSettings = new LocalizedText("Protection Settings");
	public static final LocalizedText protection = new LocalizedText("Protection");
	/**
	 * protectionTypeColon and protectionTypeColonAlt hold the identical text 'Protection Type:',
	 * and protectionTypeColonLower differs only in the t. equals still tells all three apart.
	 */
	public static final LocalizedText protectionTypeColon = new LocalizedText("Protection Type:");
	public static final LocalizedText protectionType = new LocalizedText("protection type");
	public static final LocalizedText protectionTypeColonLower = new LocalizedText("Protection type:");
	public static final LocalizedText protectionTypeColonAlt = new LocalizedText("Protection Type:");
	public static final LocalizedText protectionUnavailable = new LocalizedText("Protection Unavailable");
	/**
	 * Both start with a space and end with ', protection', so they follow a component name.
	 */
	public static final LocalizedText protectsItself = new LocalizedText(" protects itself, protection");
	public static final LocalizedText protectsSuperprotection = new LocalizedText(" protects superprotection, protection");
	public static final LocalizedText protectLayoutView = new LocalizedText("protect layout view");
	static {
		new LocalizedText("protocol");
	}
	/**
	 * Ends with a trailing space, so an appended word follows directly.
	 */
	public static final LocalizedText protocolUpperPadded = new LocalizedText("PROTOCOL ");
	public static final LocalizedText protocolCommander = new LocalizedText("Protocol Commander...");
	/**
	 * Hyphenated uppercase texts, like the RADIO- ones later. Each is its own constant.
	 */
	public static final LocalizedText protocolRecord = new LocalizedText("PROTOCOL-RECORD");
	public static final LocalizedText protocolSpeed = new LocalizedText("PROTOCOL-SPEED");
	/**
	 * The space after the colon is part of the base. If join returns the text as written,
	 * joinPaths on rxSourceLock gives 'Rx Source Lock: :'.
	 */
	public static final LocalizedText rxSourceLock = new LocalizedText("Rx Source Lock: ");
	public static final LocalizedText txOnlineLock = new LocalizedText("Tx Online Lock: ");
	public static final LocalizedText protectionStatusDiagram = new LocalizedText("Protection Status Diagram");
	public static final LocalizedText swapEastWest = new LocalizedText("Swap East and West");
	public static final LocalizedText swapPrimarySecondary = new LocalizedText("Swap Primary and Secondary");
	public static final LocalizedText proVisionMode = new LocalizedText("ProVision Mode");
	/**
	 * Ends with an open parenthesis, so the closing part comes from other text.
	 */
	public static final LocalizedText publishedTableAggregation = new LocalizedText("Published Table Aggregation (");
	static {
		new LocalizedText("pup");
	}
	public static final LocalizedText purgeCache = new LocalizedText("Purge Cache");
	static {
		new LocalizedText("Pushed");
	}
	/**
	 * The QHour texts below each name one statistic and share no template.
	 */
	public static final LocalizedText qhourG826LastChangeIndex = new LocalizedText("QHour G826 Last Change Index");
	public static final LocalizedText qhourG826AvailableSeconds = new LocalizedText("QHour G.826 Available Seconds");
	public static final LocalizedText qhourG826BackgroundBlockErrors = new LocalizedText("QHour G.826 Background Block Errors");
	public static final LocalizedText qhourG826BackgroundBlockErrorsRatio = new LocalizedText("QHour G.826 Background Block Errors Ratio");
	public static final LocalizedText qhourG826ErroredBlocks = new LocalizedText("QHour G.826 Errored Blocks");
	public static final LocalizedText qhourG826ErroredSeconds = new LocalizedText("QHour G.826 Errored Seconds");
	public static final LocalizedText qhourG826SeverelyErroredSeconds = new LocalizedText("QHour G.826 Severely Errored Seconds");
	public static final LocalizedText qhourG826Time = new LocalizedText("QHour G.826 Time");
	public static final LocalizedText qhourG826UnavailableSeconds = new LocalizedText("QHour G.826 Unavailable Seconds");
	public static final LocalizedText qhourInaccurate = new LocalizedText("QHour Inaccurate");
	public static final LocalizedText qhourInvalid = new LocalizedText("QHour Invalid");
	public static final LocalizedText qhourRxBerMax = new LocalizedText("QHour Rx BER Reading Max");
	public static final LocalizedText qhourRxBerMean = new LocalizedText("QHour Rx BER Reading Mean");
	public static final LocalizedText qhourRxBerMin = new LocalizedText("QHour Rx BER Reading Min");
	public static final LocalizedText qhourRxFrameLossSeconds = new LocalizedText("QHour Rx Frame Loss Seconds");
	public static final LocalizedText qhourRxRslMax = new LocalizedText("QHour Rx RSL Reading Max");
	public static final LocalizedText qhourRxRslMean = new LocalizedText("QHour Rx RSL Reading Mean");
	public static final LocalizedText qhourRxRslMin = new LocalizedText("QHour Rx RSL Reading Min");
	public static final LocalizedText queue = new LocalizedText("Queue");
	public static final LocalizedText qInQ = new LocalizedText("Q-in-Q");
	public static final LocalizedText rac6xAm = new LocalizedText("RAC6X AM");
	public static final LocalizedText rac30v3Compatible = new LocalizedText("RAC 30v3 Compatible");
	public static final LocalizedText racAndRfu = new LocalizedText("RAC and RFU");
	public static final LocalizedText racPlugin = new LocalizedText("RAC Plug-in");
	/**
	 * Both start with a space, and radioColon also ends in a colon.
	 */
	public static final LocalizedText radioColon = new LocalizedText(" radio:");
	public static final LocalizedText radioPadded = new LocalizedText(" radio");
	/**
	 * Four trailing spaces pad the word. They are part of the base.
	 */
	public static final LocalizedText radioUpperPadded = new LocalizedText("RADIO    ");
	public static final LocalizedText radioLinkModelBuilderNullModel = new LocalizedText("RadioLinkModelBuilder::buildModel null model");
	public static final LocalizedText radioAccessCard = new LocalizedText("Radio Access Card");
	public static final LocalizedText radioAccessCardPlugin = new LocalizedText("Radio Access Card (RAC) plug-in");
	public static final LocalizedText radioAddressColon = new LocalizedText("Radio address:");
	public static final LocalizedText radioCommitCompletedWarnings = new LocalizedText("Radio commit completed with warnings:");
	static {
		// The unkept form has no colon and a capital C. radioCommitFailedColon below keeps the
		// other spelling.
		new LocalizedText("Radio Commit failed");
	}
	public static final LocalizedText radioCommitFailedColon = new LocalizedText("Radio commit failed:");
	static {
		new LocalizedText("Radio does not support dynamic alarm definitions for");
	}
	public static final LocalizedText radioFacing = new LocalizedText("Radio Facing");
	public static final LocalizedText radioFacingLoopback = new LocalizedText("Radio Facing Loopback");
	static {
		new LocalizedText("Radio Facing Loopback:");
		new LocalizedText("Radio facing loopback for Aux port line");
	}
	public static final LocalizedText radioFacingLoopbackActivated = new LocalizedText("Radio-facing loopback is activated");
	public static final LocalizedText radioModule = new LocalizedText("Radio module");
	static {
		new LocalizedText("Radio Name:");
	}
	public static final LocalizedText radioPathDown = new LocalizedText("Radio path down");
	public static final LocalizedText radioPathIsDown = new LocalizedText("Radio path is down");
	public static final LocalizedText radioPort = new LocalizedText("Radio Port");
	/**
	 * RADIO-READ, RADIO-SET and RADIO-SNSR, and RADIO-WRT a few lines on, are separate hyphenated
	 * constants.
	 */
	public static final LocalizedText radioRead = new LocalizedText("RADIO-READ");
	public static final LocalizedText radioSet = new LocalizedText("RADIO-SET");
	public static final LocalizedText radioSnsr = new LocalizedText("RADIO-SNSR");
	static {
		new LocalizedText("Radio Transport");
	}
	public static final LocalizedText radioWrt = new LocalizedText("RADIO-WRT");
	/**
	 * radiusUpper and radiusLower differ only in case.
	 */
	public static final LocalizedText radiusUpper = new LocalizedText("RADIUS");
	public static final LocalizedText radiusLower = new LocalizedText("radius");
	public static final LocalizedText radiusManagement = new LocalizedText("RADIUS Management");
	public static final LocalizedText raising = new LocalizedText("Raising");
	public static final LocalizedText raisingAndActive = new LocalizedText("Raising and Active");
	static {
		// ' Range:' starts with a space. The two failure-detection names after it differ by ' and
		// Protection'.
		new LocalizedText(" Range:");
		new LocalizedText("Rapid Failure Detection");
		new LocalizedText("Rapid Failure Detection and Protection");
	}
	public static final LocalizedText rapidTcFailureDetection = new LocalizedText("Rapid TC Failure Detection");
	public static final LocalizedText ratio = new LocalizedText("Ratio");
	public static final LocalizedText raw = new LocalizedText("RAW");
	static {
		new LocalizedText("Read");
	}
	public static final LocalizedText reading = new LocalizedText("Reading...");
	public static final LocalizedText readingAlarms = new LocalizedText("Reading alarms...");
	static {
		new LocalizedText("Reading from connection...");
		new LocalizedText("reading model");
		new LocalizedText("Reading speed info from");
		// ' ready:' starts with a closing quote. It and its neighbours in this block are not kept.
		new LocalizedText("' ready:");
		new LocalizedText("ready but warnings");
	}
	public static final LocalizedText readyToStart = new LocalizedText("Ready to start");
	static {
		new LocalizedText("read not neccessary");
	}
	/**
	 * readOnly and readOnlyLower differ only in the capital O.
	 */
	public static final LocalizedText readOnly = new LocalizedText("Read Only");
	public static final LocalizedText readOnlyLower = new LocalizedText("Read only");
	public static final LocalizedText rearrangeTreeActiveAlarms = new LocalizedText("Rearrange tree to show active alarms");
	static {
		new LocalizedText(" reason :");
	}
	public static final LocalizedText receivedSignalLevel = new LocalizedText("Received Signal Level");
	public static final LocalizedText receivedSignalLevelRsl = new LocalizedText("Received Signal Level (RSL)");
	static {
		// Both start with a space. The second extends the first with ' status code =' and no
		// value.
		new LocalizedText(" receive service status event");
		new LocalizedText(" receive service status event status code =");
	}
	public static final LocalizedText recover = new LocalizedText("Recover");
	public static final LocalizedText recoveredClock = new LocalizedText("Recovered Clock");
	static {
		new LocalizedText("Recovered Clock Mode");
		// Starts with a space and ends with a period.
		new LocalizedText(" recovery request send failed.");
		new LocalizedText("red");
	}
	public static final LocalizedText redAction = new LocalizedText("Red Action");
	public static final LocalizedText reenableModule = new LocalizedText("Re-enable Module");
	public static final LocalizedText referenceModulationColon = new LocalizedText("Reference Modulation:");
	static {
		new LocalizedText("Reflected Power (dBm):");
	}
	/**
	 * refresh holds 'Refresh'. The all-capitals form in the next block is unkept, and REFRESH near
	 * the end holds 'Refresh' again, not capitals.
	 */
	public static final LocalizedText refresh = new LocalizedText("Refresh");
	static {
		new LocalizedText("REFRESH");
	}
	public static final LocalizedText refreshEnabled = new LocalizedText("Refresh Enabled");
	public static final LocalizedText refreshFromTerminal = new LocalizedText("Refresh from the terminal");
	public static final LocalizedText refreshOk = new LocalizedText("Refresh OK");
	public static final LocalizedText refreshPollReplyProblems = new LocalizedText("Refresh poll reply transaction problems");
	public static final LocalizedText refreshReplyTransactionProblems = new LocalizedText("Refresh reply transaction problems");
	static {
		new LocalizedText("registered by");
		// Starts with '* ' and ends with an open bracket.
		new LocalizedText("* registering dependant [");
	}
	public static final LocalizedText relayOutputs = new LocalizedText(" Relay Outputs");
	public static final LocalizedText reloadScreen = new LocalizedText("Reload Screen");
	public static final LocalizedText reloadSoftwarePack = new LocalizedText("Reload software pack");
	public static final LocalizedText remaining = new LocalizedText(" remaining");
	static {
		// Two QoS remark texts and 'Remark', all unkept. yellowRemark and redRemark later hold the
		// texts without 'QoS'.
		new LocalizedText("Yellow Remark QoS");
		new LocalizedText("Red Remark QoS");
		new LocalizedText("Remark");
	}
	public static final LocalizedText rememberGcInfo = new LocalizedText("Remember GC Info");
	static {
		new LocalizedText(" remote:");
	}
	public static final LocalizedText remoteEnabled = new LocalizedText("Remote Enabled");
	public static final LocalizedText remoteFadeMargin = new LocalizedText("Remote Fade Margin");
	public static final LocalizedText remoteFadeMarginDbColon = new LocalizedText("Remote Fade Margin (dB):");
	static {
		// The '<<' is literal text. Not kept.
		new LocalizedText("<< Remove");
	}
	/**
	 * Starts with a space, so it follows an item name.
	 */
	public static final LocalizedText removed = new LocalizedText(" removed");
	static {
		new LocalizedText("Remove All");
		new LocalizedText("Remove all alarm action destinations.");
	}
	public static final LocalizedText removeAllHistoryIndicators = new LocalizedText("Remove all current history indicators.");
	public static final LocalizedText removeMute = new LocalizedText("Remove Mute");
	public static final LocalizedText muteOfflineRfuTxPower = new LocalizedText("Mute Offline RFU Tx Power");
	static {
		new LocalizedText("Remove Selected Destination");
	}
	/**
	 * The leading '!' is part of the base text.
	 */
	public static final LocalizedText removeUnusedPlugins = new LocalizedText("!Remove some unused plug-ins, or upgrade the compact flash.");
	public static final LocalizedText removeMissingComponent = new LocalizedText("Remove the missing component from the node configuration.");
	static {
		new LocalizedText("Remove the selected alarm action destination.");
	}
	public static final LocalizedText removeSelectedRoute = new LocalizedText("Remove the selected route");
	public static final LocalizedText removingOnlineModule = new LocalizedText("Removing the online module or using a lock to change the online module will cause traffic loss.");
	public static final LocalizedText rename = new LocalizedText("Rename...");
	public static final LocalizedText repeatPassword = new LocalizedText("Repeat Password");
	public static final LocalizedText repeatPasswordColon = new LocalizedText("Repeat Password:");
	public static final LocalizedText replaceableUnits = new LocalizedText("Replaceable Units");
	public static final LocalizedText replacementRequired = new LocalizedText("Replacement Required");
	public static final LocalizedText replaceMissingComponent = new LocalizedText("Replace the missing component with the discovered component in the node configuration.");
	public static final LocalizedText reportsUpper = new LocalizedText("REPORTS");
	public static final LocalizedText reportsColon = new LocalizedText("Reports:");
	public static final LocalizedText reports = new LocalizedText("Reports");
	public static final LocalizedText requiredBusTypeColon = new LocalizedText("Required Bus Type:");
	public static final LocalizedText requiresSoftwareLicenseKey = new LocalizedText("Requires a Software License Key for {0}.");
	public static final LocalizedText requiresJava14 = new LocalizedText("Requires Java 1.4");
	public static final LocalizedText resetting = new LocalizedText("Resetting");
	/**
	 * resettingModuleWarning and resettingModuleWarning2 hold identical texts in two objects, so a
	 * change to one base does not reach the other.
	 */
	public static final LocalizedText resettingModuleWarning = new LocalizedText("Resetting the module will affect traffic and clear important log information.");
	public static final LocalizedText resettingModuleWarning2 = new LocalizedText("Resetting the module will affect traffic and clear important log information.");
	public static final LocalizedText resetAllLoginPasswords = new LocalizedText("Reset All Login Passwords");
	public static final LocalizedText resetFailed = new LocalizedText("Reset failed.");
	public static final LocalizedText resetHistory = new LocalizedText("Reset History");
	public static final LocalizedText resetLogs = new LocalizedText("Reset Logs");
	public static final LocalizedText resetModule = new LocalizedText("Reset Module...");
	public static final LocalizedText resetPreferences = new LocalizedText("Reset Preferences");
	static {
		new LocalizedText("Reset radio password");
	}
	public static final LocalizedText resetSentWaiting = new LocalizedText("Reset sent, waiting for response");
	public static final LocalizedText resetSuccessful = new LocalizedText("Reset successful. The module may take a few minutes to restart.");
	static {
		new LocalizedText("Reset the collected G.821 data");
	}
	/**
	 * resolutionColonPadded and resolutionColonLeadingSpace both hold ' Resolution:' with the same
	 * leading space. resolutionColon and resolutionColonLeading hold it without the space.
	 */
	public static final LocalizedText resolutionColonPadded = new LocalizedText(" Resolution:");
	public static final LocalizedText resolutionColonLeadingSpace = new LocalizedText(" Resolution:");
	public static final LocalizedText resolutionColon = new LocalizedText("Resolution:");
	static {
		new LocalizedText("Resolution set to high");
		new LocalizedText("Resolution set to low");
	}
	public static final LocalizedText resolved = new LocalizedText("Resolved");
	public static final LocalizedText resourceUnavailable = new LocalizedText("Resource unavailable");
	static {
		new LocalizedText(" Responses have yet to be received from:");
		// This unkept 'Restart' and the kept restart just below share a text but not an object.
		// RESTART near the end is a third object.
		new LocalizedText("Restart");
	}
	public static final LocalizedText restart = new LocalizedText("Restart");
	public static final LocalizedText restore = new LocalizedText("Restore");
	public static final LocalizedText restoreConfiguration = new LocalizedText("Restore Configuration");
	public static final LocalizedText restoreConfigurationLower = new LocalizedText("Restore configuration");
	static {
		new LocalizedText("Restore File Configuration");
	}
	public static final LocalizedText restoringFromBackup = new LocalizedText("Restoring from a backup will replace the entire configuration of the terminal and will cause the terminal to perform a software reset.");
	public static final LocalizedText restoringToConfigurationMayCause = new LocalizedText("Restoring to this configuration may cause");
	static {
		// The two texts differ in their first character: a space in one, a closing parenthesis in
		// the other.
		new LocalizedText(" resulted in");
		new LocalizedText(") resulted in");
	}
	public static final LocalizedText resultsClearedThisSession = new LocalizedText("Results are only cleared for this session.");
	static {
		new LocalizedText(" result lines");
	}
	public static final LocalizedText retryCount = new LocalizedText("Retry Count");
	public static final LocalizedText retryInterval = new LocalizedText("Retry Interval");
	/**
	 * The four retry texts share the 'retry ... poll' shape, but each has its own base.
	 */
	public static final LocalizedText retryRefreshPoll = new LocalizedText("retry refresh poll");
	public static final LocalizedText retrySavePoll = new LocalizedText("retry save poll");
	public static final LocalizedText retryStatusPoll = new LocalizedText("retry status poll");
	public static final LocalizedText retrySwitchPoll = new LocalizedText("retry switch poll");
	static {
		// 'Return' and 'return' differ only in case. The third text starts with a space.
		new LocalizedText("Return");
		new LocalizedText("return");
		new LocalizedText(" - Reverting to default configuration.");
	}
	public static final LocalizedText revertiveSwitchingTimeOfDay = new LocalizedText("Revertive Switching at time of day");
	public static final LocalizedText revertiveSwitchingModeColon = new LocalizedText("Revertive Switching Mode:");
	public static final LocalizedText revertTimeColon = new LocalizedText("Revert Time:");
	public static final LocalizedText revisionSerialNewerModules = new LocalizedText("revision number, and serial number on newer modules.");
	public static final LocalizedText reenablingTrafficIn = new LocalizedText("Re-enabling traffic in");
	public static final LocalizedText detectedRfuTxPowerDbm = new LocalizedText("Detected RFU Tx Power (dBm):");
	public static final LocalizedText detectedTxPowerReading = new LocalizedText("Detected Tx power reading at the RFU output port.");
	public static final LocalizedText rfLicenseCode = new LocalizedText("RF License Code:");
	public static final LocalizedText rightClickForMenu = new LocalizedText("Right click for menu");
	static {
		new LocalizedText("RING ?");
	}
	public static final LocalizedText ringUpper = new LocalizedText("RING");
	static {
		new LocalizedText("ring configuration");
	}
	public static final LocalizedText ringWrappedBecause = new LocalizedText("Ring is wrapped because");
	public static final LocalizedText ringProtection = new LocalizedText("Ring Protection");
	public static final LocalizedText ringProtectionPathState = new LocalizedText("Ring Protection Path State");
	public static final LocalizedText ringSizeUnknown = new LocalizedText("Connect Drop/Passthrough circuits to set ring size.");
	public static final LocalizedText ringUnwrapDurationPrimary = new LocalizedText("Ring Unwrap Duration Primary");
	public static final LocalizedText ringUnwrapDurationSecondary = new LocalizedText("Ring Unwrap Duration Secondary");
	public static final LocalizedText ringUnwrapMode = new LocalizedText("Ring Unwrap Mode");
	public static final LocalizedText ringWrappedMixedCase = new LocalizedText("Ring wrapped");
	public static final LocalizedText ringWrapModeLower = new LocalizedText("ring wrap mode");
	public static final LocalizedText ringWrapMode = new LocalizedText("Ring Wrap Mode");
	public static final LocalizedText ringWrapSettingsColon = new LocalizedText("Ring Wrap/Un-wrap Settings:");
	public static final LocalizedText ripv2Broadcast = new LocalizedText("RIPv2 Broadcast");
	/**
	 * ripModePadded starts with a space. ripModeColon has no space and ends in a colon.
	 */
	public static final LocalizedText ripModePadded = new LocalizedText(" RIP Mode");
	public static final LocalizedText ripModeColon = new LocalizedText("RIP Mode:");
	static {
		new LocalizedText("rising");
		new LocalizedText("Rising (default)");
	}
	public static final LocalizedText ifLoopback = new LocalizedText("IF Loopback");
	public static final LocalizedText rollbackFailedCannotSwitch = new LocalizedText("Rollback failed: Cannot switch");
	public static final LocalizedText rollbackInProgress = new LocalizedText("Rollback in progress");
	public static final LocalizedText rollbackSoftware = new LocalizedText("Rollback Software");
	public static final LocalizedText rollbackPreviousSoftware = new LocalizedText("Rollback to the previously installed software version.");
	public static final LocalizedText rootLower = new LocalizedText("root");
	public static final LocalizedText root = new LocalizedText("Root");
	public static final LocalizedText roundingActive = new LocalizedText("rounding active=");
	public static final LocalizedText routeNotValidNotWritten = new LocalizedText("Route is not valid and will not be written to radio.");
	public static final LocalizedText routeIsValid = new LocalizedText("Route is valid.");
	public static final LocalizedText routeMessage = new LocalizedText("Route Message");
	public static final LocalizedText routingUpper = new LocalizedText("ROUTING");
	static {
		new LocalizedText("row");
	}
	public static final LocalizedText rslMean = new LocalizedText("RSL mean");
	static {
		new LocalizedText("RSL threshold high =");
		new LocalizedText("RSL threshold low =");
	}
	public static final LocalizedText costToRootColon = new LocalizedText("Cost to root:");
	public static final LocalizedText rstpEnable = new LocalizedText(" RSTP Enable");
	public static final LocalizedText rootIdColon = new LocalizedText("Root ID:");
	public static final LocalizedText transitionsColon = new LocalizedText("Transitions:");
	static {
		new LocalizedText("Rubbish");
		new LocalizedText("run");
		new LocalizedText("running");
	}
	/**
	 * 'ago.' starts in lowercase and ends with a period, so it closes a sentence begun by other
	 * text.
	 */
	public static final LocalizedText ago = new LocalizedText("ago.");
	public static final LocalizedText rwprCost = new LocalizedText("RWPR Cost");
	public static final LocalizedText rwprIsDisabled = new LocalizedText("RWPR is disabled");
	public static final LocalizedText rwprEnabled = new LocalizedText("RWPR Enabled");
	/**
	 * Starts with a space, so it follows a feature name.
	 */
	public static final LocalizedText isDisabledSuffix = new LocalizedText(" is disabled");
	public static final LocalizedText lastChangeOccurred = new LocalizedText("The last change occurred");
	public static final LocalizedText localBridgeIdColon = new LocalizedText("Local bridge ID:");
	public static final LocalizedText rwprPriority = new LocalizedText("RWPR Priority");
	public static final LocalizedText thisIsRootBridge = new LocalizedText("This is the root bridge.");
	public static final LocalizedText rwprSetting = new LocalizedText("RWPR Setting");
	static {
		new LocalizedText("RWPR Settings");
	}
	public static final LocalizedText topologyChanges = new LocalizedText("topology changes.");
	static {
		// Four Rx texts built and dropped. The matching Tx texts appear in a later block.
		new LocalizedText("Rx Clock Phase:");
		new LocalizedText("Rx Discards");
		new LocalizedText("Rx Discards And Errors");
		new LocalizedText("Rx Errors");
	}
	public static final LocalizedText rxErrorsEvents = new LocalizedText("Rx errors events");
	public static final LocalizedText rxFilterBandwidth = new LocalizedText("Rx Filter Bandwidth (MHz)");
	public static final LocalizedText rxFilterCenterFreq = new LocalizedText("Rx Filter Center Freq. (MHz)");
	static {
		new LocalizedText("Rx Frames");
	}
	public static final LocalizedText rxFrequencyColon = new LocalizedText("Rx Frequency (MHz):");
	public static final LocalizedText rxInsertionLoss = new LocalizedText("Rx Insertion Loss (dB)");
	static {
		new LocalizedText("Rx Octets");
	}
	/**
	 * Ends with a colon and a space, as rxSourceLock and txOnlineLock do.
	 */
	public static final LocalizedText rxOnlineLock = new LocalizedText("Rx Online Lock: ");
	public static final LocalizedText safetyStartupTimerFiring = new LocalizedText("Safety startup timer firing.");
	static {
		new LocalizedText(", same =");
		new LocalizedText("sand king has gritty underpants");
	}
	/**
	 * save holds 'Save...' with an ellipsis. saveAsEllipsis and saveAs near the end both hold
	 * 'Save As...'.
	 */
	public static final LocalizedText save = new LocalizedText("Save...");
	public static final LocalizedText saveAsEllipsis = new LocalizedText("Save As...");
	public static final LocalizedText saveConfigurationBackupFileAs = new LocalizedText("Save Configuration Backup File As");
	public static final LocalizedText saveConfigFile = new LocalizedText("Save Config File...");
	public static final LocalizedText saveOk = new LocalizedText("Save OK");
	public static final LocalizedText savePollReplyArrived = new LocalizedText("Save poll reply arrived");
	public static final LocalizedText savePollReplyTimeout = new LocalizedText("Save poll reply timeout");
	public static final LocalizedText savePollReplyProblems = new LocalizedText("Save poll reply transaction problems");
	public static final LocalizedText saveReplyArrived = new LocalizedText("Save reply arrived");
	public static final LocalizedText saveReplyProblems = new LocalizedText("Save reply transaction problems");
	public static final LocalizedText savingHelpdeskDataFile = new LocalizedText("Saving Helpdesk Data File");
	public static final LocalizedText scalarTimelinePort = new LocalizedText("ScalarTimeline port");
	static {
		new LocalizedText("schedule");
	}
	public static final LocalizedText scheduler = new LocalizedText("Scheduler");
	static {
		new LocalizedText("Schedule Mapping");
		new LocalizedText("Scheme");
	}
	/**
	 * Two leading spaces come before the word.
	 */
	public static final LocalizedText screenColon = new LocalizedText("  Screen:");
	public static final LocalizedText sdhMultiplexDataAccessCard = new LocalizedText("SDH-Multiplex Data Access Card");
	public static final LocalizedText sdhVc3Framing = new LocalizedText("SDH with VC3 framing");
	public static final LocalizedText sdhVc4Framing = new LocalizedText("SDH with VC4 framing");
	public static final LocalizedText searchColon = new LocalizedText("Search:");
	/**
	 * sec, secPadded and second differ in abbreviation, leading space and period. secondsUnit near
	 * the end repeats ' second'.
	 */
	public static final LocalizedText sec = new LocalizedText("Sec.");
	public static final LocalizedText secPadded = new LocalizedText(" sec");
	public static final LocalizedText second = new LocalizedText(" second");
	/**
	 * secondaryLower, secondaryUpper and secondary differ only in case. secondarySlotKey,
	 * secondaryClockSourceName and secondaryToggleTitle later repeat texts from this trio.
	 */
	public static final LocalizedText secondaryLower = new LocalizedText("secondary");
	public static final LocalizedText secondaryUpper = new LocalizedText("SECONDARY");
	public static final LocalizedText secondary = new LocalizedText("Secondary");
	static {
		new LocalizedText("Secondary DAC Status");
	}
	public static final LocalizedText secondaryPartner = new LocalizedText("Secondary Partner:");
	public static final LocalizedText secondarySettings = new LocalizedText("Secondary Settings");
	public static final LocalizedText secondaryStatus = new LocalizedText("Secondary Status");
	public static final LocalizedText secondaryUnit = new LocalizedText("Secondary Unit");
	public static final LocalizedText secondaryUnitPadded = new LocalizedText(" Secondary Unit");
	/**
	 * Starts with a space and holds no number, so the count is placed before it by other text.
	 */
	public static final LocalizedText secondsRemaining = new LocalizedText(" seconds remaining");
	public static final LocalizedText section = new LocalizedText("section");
	public static final LocalizedText securityUpper = new LocalizedText("SECURITY");
	public static final LocalizedText security = new LocalizedText("Security");
	static {
		new LocalizedText("Security Accounts");
		new LocalizedText("Security Activation");
	}
	public static final LocalizedText securityAndLogManagement = new LocalizedText("Security and Log Management");
	public static final LocalizedText securityControls = new LocalizedText("Security / Controls");
	public static final LocalizedText securityEvent = new LocalizedText("Security Event");
	static {
		new LocalizedText("Security is now ...");
	}
	public static final LocalizedText securityMode = new LocalizedText("Security Mode");
	/**
	 * Ends after 'to' with no punctuation, so the mode name follows.
	 */
	public static final LocalizedText securityModeSetTo = new LocalizedText("Security Mode is set to");
	public static final LocalizedText securityType = new LocalizedText("Security Type");
	public static final LocalizedText seen = new LocalizedText("seen");
	public static final LocalizedText select = new LocalizedText("Select");
	public static final LocalizedText selectEllipsis = new LocalizedText("Select...");
	/**
	 * The capitalized Selected is kept, but the lowercase form in the next block is not.
	 */
	public static final LocalizedText selected = new LocalizedText("Selected");
	static {
		new LocalizedText("selected");
	}
	public static final LocalizedText selectedBandwidthNoPayloadEncryption = new LocalizedText("Selected Bandwidth/Modulation doesn't support Payload Encryption.");
	/**
	 * Starts with a closing double quote and has two spaces after the period. Both are literal.
	 */
	public static final LocalizedText selectedClickSendToActivate = new LocalizedText("\" selected.  Click 'Send' to activate.");
	public static final LocalizedText selectedModuleF9 = new LocalizedText("Selected module - F9 to change");
	static {
		new LocalizedText("Selected Tribs:");
		new LocalizedText("Selected Tributaries");
	}
	public static final LocalizedText selectAll = new LocalizedText("Select All");
	public static final LocalizedText selectAllRowsInTable = new LocalizedText("Select all the rows in the table.");
	public static final LocalizedText selectAnAction = new LocalizedText("Select an action:");
	static {
		new LocalizedText("Select an AUX port to view controls:");
		new LocalizedText("Select a bus port to view controls:");
	}
	public static final LocalizedText selectFileToRestore = new LocalizedText("Select a file to restore...");
	public static final LocalizedText selectFileForBackup = new LocalizedText("Select a file to use for backup of configuration...");
	public static final LocalizedText selectModuleToReset = new LocalizedText("Select a module to reset:");
	public static final LocalizedText selectNewLicense = new LocalizedText("Select a New License...");
	public static final LocalizedText selectNewLicenseCertificate = new LocalizedText("Select a new license certificate for this terminal from a license file.");
	public static final LocalizedText selectSoftwarePack = new LocalizedText("Select a software pack:");
	/**
	 * Starts with a space.
	 */
	public static final LocalizedText selectTimezone = new LocalizedText(" Select a Timezone");
	public static final LocalizedText selectTimeToRevert = new LocalizedText("Select a time to revert.");
	static {
		new LocalizedText("Select a tributary line to view controls:");
		new LocalizedText("Select Bundle Mode:");
	}
	public static final LocalizedText selectFileToRestoreTitle = new LocalizedText("Select File To Restore");
	public static final LocalizedText selectLicense = new LocalizedText("Select License");
	static {
		new LocalizedText("Select new module (F9)");
	}
	public static final LocalizedText selectNextActiveAlarm = new LocalizedText("Select next active alarm");
	public static final LocalizedText selectPreviousActiveAlarm = new LocalizedText("Select previous active alarm");
	public static final LocalizedText selectReports = new LocalizedText("Select Reports");
	public static final LocalizedText selectSoftwarePackTransferred = new LocalizedText("Select the software pack to be transferred.");
	public static final LocalizedText selectWindowSizeColon = new LocalizedText("Select window size:");
	/**
	 * semicolon holds the word; semiColonSymbol holds the word with the character in parentheses.
	 */
	public static final LocalizedText semicolon = new LocalizedText("semicolon");
	public static final LocalizedText semiColonSymbol = new LocalizedText("Semi-colon (;)");
	static {
		// 'Send' is unkept. sendPadded below adds a leading space and is kept.
		new LocalizedText("Send");
	}
	public static final LocalizedText sendPadded = new LocalizedText(" Send");
	public static final LocalizedText sending = new LocalizedText("Sending");
	/**
	 * Three leading-space progress texts, each ending with '...'.
	 */
	public static final LocalizedText sendingAbortPollToRadio = new LocalizedText(" sending abort poll to radio...");
	public static final LocalizedText sendingAbortToRadio = new LocalizedText(" sending abort to radio...");
	public static final LocalizedText sendingChangesToTerminal = new LocalizedText("Sending changes to the terminal...");
	public static final LocalizedText sendingConfigRefresh = new LocalizedText("Sending config refresh");
	public static final LocalizedText sendingConfigSave = new LocalizedText("Sending config save");
	public static final LocalizedText sendingLoadStartToRadio = new LocalizedText(" sending load start to radio...");
	static {
		new LocalizedText("Sending preread transaction.");
	}
	public static final LocalizedText sendingRefreshPoll = new LocalizedText("Sending Refresh poll");
	public static final LocalizedText sendingSavePoll = new LocalizedText("Sending save poll");
	public static final LocalizedText sendingStatusPoll = new LocalizedText("Sending status poll");
	public static final LocalizedText sendingSwitch = new LocalizedText("Sending switch");
	public static final LocalizedText sendingSwitchPoll = new LocalizedText("Sending switch poll");
	static {
		// Ends with '=' and no value.
		new LocalizedText("Sending transaction. First transaction =");
	}
	public static final LocalizedText sendAllEventTraps = new LocalizedText("Send All Event Traps");
	public static final LocalizedText sendNewChangesToTerminal = new LocalizedText("Send new changes to terminal");
	public static final LocalizedText sendToTerminal = new LocalizedText("Send to terminal");
	public static final LocalizedText sendToTheTerminal = new LocalizedText("Send to the terminal");
	/**
	 * The '10-6' is literal text in the base.
	 */
	public static final LocalizedText sensitiveBer = new LocalizedText("Sensitive (10-6 BER)");
	public static final LocalizedText separatedByCommas = new LocalizedText("separated by commas. For example: 1,3,5,12-4000");
	public static final LocalizedText separatorColon = new LocalizedText("Separator:");
	public static final LocalizedText sequenceSize = new LocalizedText("Sequence Size");
	public static final LocalizedText serialNumberColon = new LocalizedText("Serial Number:");
	public static final LocalizedText serverConfiguration = new LocalizedText("Server Configuration");
	static {
		new LocalizedText("Server response is:");
	}
	/**
	 * Starts with a space and ends with an open quote, so the service name and the closing quote
	 * come from other text.
	 */
	public static final LocalizedText serviceQuote = new LocalizedText(" service '");
	public static final LocalizedText serviceAvailability = new LocalizedText("Service availability.");
	public static final LocalizedText serviceDebug = new LocalizedText("Service Debug");
	static {
		new LocalizedText("service DISABLED");
	}
	public static final LocalizedText serviceFailedColon = new LocalizedText("Service failed:");
	public static final LocalizedText serviceFailedToLoad = new LocalizedText("Service Failed to load");
	public static final LocalizedText serviceUnavailableOnModule = new LocalizedText("Service is unavailable on this module. Try pressing Refresh after two minutes.");
	public static final LocalizedText sessionEllipsis = new LocalizedText(" session...");
	public static final LocalizedText sessionPeriod = new LocalizedText(" session.");
	public static final LocalizedText sessionsPeriod = new LocalizedText(" sessions.");
	public static final LocalizedText sessionTable = new LocalizedText("Session Table...");
	public static final LocalizedText sessionTerminatedComma = new LocalizedText(", Session Terminated");
	public static final LocalizedText sessionTerminated = new LocalizedText("Session terminated");
	public static final LocalizedText setColon = new LocalizedText("Set:");
	/**
	 * setColon and set hold two forms. The unkept 'Set' in the next block has set's text but is a
	 * different object.
	 */
	public static final LocalizedText set = new LocalizedText("Set");
	static {
		new LocalizedText("Set");
		new LocalizedText("settings");
	}
	public static final LocalizedText settingSelectedLoopbackName = new LocalizedText("Setting _selectedloopbackName");
	/**
	 * Starts with a space and ends with two newlines.
	 */
	public static final LocalizedText setupCdNotice = new LocalizedText(" Setup CD.\n\n");
	static {
		new LocalizedText("set configCommitSwitch 0 1");
	}
	public static final LocalizedText setDefaultValues = new LocalizedText("Set Default Values");
	public static final LocalizedText severelyErroredSecondsRatio = new LocalizedText("Severely Errored Seconds Ratio");
	static {
		new LocalizedText("severity");
	}
	/**
	 * Three kept forms of severity: all capitals, with a colon, and with a leading space. The
	 * lowercase one above is unkept.
	 */
	public static final LocalizedText severityUpper = new LocalizedText("SEVERITY");
	public static final LocalizedText severityColon = new LocalizedText("Severity:");
	public static final LocalizedText severityPadded = new LocalizedText(" Severity");
	static {
		new LocalizedText("Severity mode not set");
		new LocalizedText("SFP Type");
	}
	/**
	 * The newlines inside split the label into three lines. They are part of the base text.
	 */
	public static final LocalizedText shapingDeficitWeightedRoundRobin = new LocalizedText("Deficit\nWeighted\nRound Robin");
	/**
	 * One newline splits this label in two.
	 */
	public static final LocalizedText shapingLimitEgress = new LocalizedText("Limit\nEgress");
	public static final LocalizedText sharedSecret = new LocalizedText("Shared Secret");
	/**
	 * short and long are Java primitive type keywords and cannot name fields, so these names carry
	 * the Label suffix.
	 */
	public static final LocalizedText shortLabel = new LocalizedText("Short");
	public static final LocalizedText longLabel = new LocalizedText("Long");
	static {
		new LocalizedText("Short-haul S-1.1");
	}
	public static final LocalizedText showUpper = new LocalizedText("SHOW");
	public static final LocalizedText showAdvancedProtectionDiagnostics = new LocalizedText("Show advanced protection diagnostics");
	public static final LocalizedText showAllThisSession = new LocalizedText("Show all for this session");
	public static final LocalizedText showAllHints = new LocalizedText("Show all hints");
	public static final LocalizedText showAllTemporarily = new LocalizedText("Show All Temporarily");
	public static final LocalizedText showCapacitiesIncompatible = new LocalizedText("Show capacities incompatible with configured");
	public static final LocalizedText showDescription = new LocalizedText("Show Description");
	public static final LocalizedText showHelpSelectedAlarm = new LocalizedText("Show help for selected alarm.");
	public static final LocalizedText showHelpSelectedEventUpper = new LocalizedText("Show Help for selected event.");
	public static final LocalizedText showHelpSelectedEvent = new LocalizedText("Show help for selected event.");
	public static final LocalizedText showLog = new LocalizedText("Show Log");
	public static final LocalizedText showModemProfilesObsolete = new LocalizedText("Show modem profiles and obsolete capacities");
	public static final LocalizedText showOccurrences = new LocalizedText("Show Occurrences");
	public static final LocalizedText showOnlyActiveEvents = new LocalizedText("Show only active events in the event browser");
	static {
		new LocalizedText("Shutting down Heartbeat for");
		new LocalizedText("Signal degrade threshold");
	}
	public static final LocalizedText signalDegradeThresholdColon = new LocalizedText("Signal Degrade Threshold:");
	static {
		// Four lowercase state texts built and dropped together.
		new LocalizedText("signal failed");
		new LocalizedText("signal label");
		new LocalizedText("signal preparing");
		new LocalizedText("signal ready");
	}
	public static final LocalizedText single = new LocalizedText("Single");
	public static final LocalizedText singleCollisionFrames = new LocalizedText("Single Collision Frames");
	static {
		new LocalizedText("Site grid");
	}
	public static final LocalizedText siteGridInformationColon = new LocalizedText("Site Grid Information:");
	public static final LocalizedText siteNameColon = new LocalizedText("Site Name:");
	static {
		new LocalizedText("SIX");
		new LocalizedText("six");
	}
	/**
	 * Ends with '=' and no value after it.
	 */
	public static final LocalizedText sizeEquals = new LocalizedText("size =");
	public static final LocalizedText sizeMbps = new LocalizedText("Size Mbps");
	public static final LocalizedText sizeNull = new LocalizedText("size null");
	/**
	 * slave holds the bare word; slave1 to slave3 each carry a fixed number in the base.
	 */
	public static final LocalizedText slave = new LocalizedText("Slave");
	public static final LocalizedText slave1 = new LocalizedText("Slave 1");
	public static final LocalizedText slave2 = new LocalizedText("Slave 2");
	public static final LocalizedText slave3 = new LocalizedText("Slave 3");
	public static final LocalizedText slot = new LocalizedText("Slot");
	/**
	 * Carries one {0} slot. slot1 next holds the literal 'Slot 1', and slotIndex near the end has
	 * the same template text as a separate object.
	 */
	public static final LocalizedText slotFormat = new LocalizedText("Slot {0}");
	public static final LocalizedText slot1 = new LocalizedText("Slot 1");
	/**
	 * Slot 10 NMS is declared before Slot 1 to 9. Declaration order only sets the order of
	 * construction during class initialization.
	 */
	public static final LocalizedText slot10Nms = new LocalizedText("Slot 10 NMS");
	public static final LocalizedText slot1Nms = new LocalizedText("Slot 1 NMS");
	public static final LocalizedText slot2Nms = new LocalizedText("Slot 2 NMS");
	public static final LocalizedText slot3Nms = new LocalizedText("Slot 3 NMS");
	public static final LocalizedText slot4Nms = new LocalizedText("Slot 4 NMS");
	public static final LocalizedText slot5Nms = new LocalizedText("Slot 5 NMS");
	public static final LocalizedText slot6Nms = new LocalizedText("Slot 6 NMS");
	public static final LocalizedText slot7Nms = new LocalizedText("Slot 7 NMS");
	public static final LocalizedText slot8Nms = new LocalizedText("Slot 8 NMS");
	public static final LocalizedText slot9Nms = new LocalizedText("Slot 9 NMS");
	public static final LocalizedText slotStatus = new LocalizedText("slot status");
	public static final LocalizedText snmpVersion2And3 = new LocalizedText("SNMP Version 2 and SNMP Verision 3");
	public static final LocalizedText snmpVersion3 = new LocalizedText("SNMP Version 3");
	public static final LocalizedText sntpStatus = new LocalizedText("SNTP Status");
	/**
	 * The text is all capitals. The mixed-case 'Software' in the next block is not kept.
	 */
	public static final LocalizedText software = new LocalizedText("SOFTWARE");
	static {
		new LocalizedText("Software");
	}
	/**
	 * Starts with a space and ends with a period.
	 */
	public static final LocalizedText softwareDotPeriod = new LocalizedText(" software.");
	public static final LocalizedText softwareAutoManagedPeriod = new LocalizedText("Software automatically managed by terminal.");
	public static final LocalizedText softwareAutoManaged = new LocalizedText("Software automatically managed by terminal");
	public static final LocalizedText softwareChanged = new LocalizedText("Software changed");
	public static final LocalizedText softwareConfigurationProblem = new LocalizedText("Software configuration problem");
	public static final LocalizedText softwareDownloadComplete = new LocalizedText("Software Download Complete.");
	public static final LocalizedText softwareFailureColon = new LocalizedText("Software failure:");
	/**
	 * Starts with a space and ends with a comma and 'and', so more text follows.
	 */
	public static final LocalizedText softwareLoadedAnd = new LocalizedText(" software has been loaded, and");
	public static final LocalizedText softwarePreloaded = new LocalizedText("Software has been preloaded, and can be activated when ready.");
	public static final LocalizedText softwareActivating = new LocalizedText("Software is activating.");
	public static final LocalizedText softwareLoading = new LocalizedText("Software is loading.");
	/**
	 * Holds only 'Loaded'. The word software is not part of it.
	 */
	public static final LocalizedText softwareLoaded = new LocalizedText("Loaded");
	public static final LocalizedText softwareLoadingTitle = new LocalizedText("Software Loading");
	public static final LocalizedText softwareLoadingFailedActivate = new LocalizedText("Software loading failed to activate.");
	public static final LocalizedText softwareLoadingFailedStart = new LocalizedText("Software loading failed to start.");
	public static final LocalizedText softwareLoadingFailedStop = new LocalizedText("Software loading failed to stop.");
	public static final LocalizedText softwareLoadingProblems = new LocalizedText("Software loading problems:");
	static {
		new LocalizedText("Software Loading Progress");
	}
	public static final LocalizedText softwareManagement = new LocalizedText("Software Management");
	/**
	 * softwareOkPeriod and softwareOk differ only in the final period, as
	 * softwareAutoManagedPeriod and softwareAutoManaged above do.
	 */
	public static final LocalizedText softwareOkPeriod = new LocalizedText("Software OK.");
	public static final LocalizedText softwareOk = new LocalizedText("Software OK");
	/**
	 * The '(*.swpack)' pattern is literal text within the label.
	 */
	public static final LocalizedText softwarePackFilter = new LocalizedText("Software Pack (*.swpack)");
	public static final LocalizedText softwarePlanner = new LocalizedText("Software Planner");
	public static final LocalizedText softwareReset = new LocalizedText("Software Reset");
	public static final LocalizedText softwareRollbackInProgress = new LocalizedText("Software Rollback in progress.");
	static {
		new LocalizedText("Software Rollback to");
	}
	public static final LocalizedText softwareRollbackWillAttempt = new LocalizedText("Software Rollback will attempt to activate the inactive version of software. The node will soft-reset during the rollback.");
	static {
		new LocalizedText("Software State");
	}
	public static final LocalizedText softwareStatus = new LocalizedText("Software Status");
	public static final LocalizedText softwareTransferredAwaiting = new LocalizedText("Software transferred, awaiting activation");
	public static final LocalizedText softwareVersion = new LocalizedText("Software version");
	static {
		new LocalizedText("Something went wrong.  Who knows what?");
	}
	public static final LocalizedText someModuleInfoUnavailable = new LocalizedText("Some module information currently unavailable.");
	static {
		new LocalizedText("some rubishe");
	}
	public static final LocalizedText someServicesUnavailable = new LocalizedText("- Some services are unavailable.");
	static {
		new LocalizedText("some trash");
	}
	public static final LocalizedText sonetSts1Framing = new LocalizedText("SONET with STS1 framing");
	/**
	 * The two sort notes differ only in 'ascending' and 'descending', and each is a separate
	 * constant.
	 */
	public static final LocalizedText sortedAscending = new LocalizedText("(sorted in ascending order)");
	public static final LocalizedText sortedDescending = new LocalizedText("(sorted in descending order)");
	public static final LocalizedText sorter = new LocalizedText("sorter");
	public static final LocalizedText source = new LocalizedText("source");
	public static final LocalizedText sourceSwitchCountColon = new LocalizedText("Source Switch Count:");
	static {
		new LocalizedText("South");
	}
	public static final LocalizedText spaceDiversity = new LocalizedText("Space Diversity");
	public static final LocalizedText spaceParity = new LocalizedText("Space parity");
	public static final LocalizedText spareLicense = new LocalizedText("Spare License");
	/**
	 * spareLicense and spareLicenseLower differ only in the capital L, as speed and speedLower do
	 * below.
	 */
	public static final LocalizedText spareLicenseLower = new LocalizedText("Spare license");
	public static final LocalizedText speed = new LocalizedText("Speed");
	public static final LocalizedText speedLower = new LocalizedText("speed");
	public static final LocalizedText speedDuplex = new LocalizedText("Speed - Duplex");
	public static final LocalizedText stackTraceShowingOnly = new LocalizedText("Stack trace: (showing only");
	public static final LocalizedText standardColon = new LocalizedText("Standard:");
	public static final LocalizedText standard = new LocalizedText("Standard");
	public static final LocalizedText standardCriteriaTimeOfDay = new LocalizedText("Standard criteria at time of day");
	public static final LocalizedText standardCriteriaPlusBer = new LocalizedText("Standard criteria plus 10-6 BER alarm");
	public static final LocalizedText standardCriteriaRecommended = new LocalizedText("Standard criteria (recommended)");
	/**
	 * Four Standard texts that differ only in the RAC number in parentheses.
	 */
	public static final LocalizedText standardRac10 = new LocalizedText("Standard (RAC 10)");
	public static final LocalizedText standardRac30 = new LocalizedText("Standard (RAC 30)");
	public static final LocalizedText standardRac40 = new LocalizedText("Standard (RAC 40/4X)");
	public static final LocalizedText standardRac60 = new LocalizedText("Standard (RAC 60/6X)");
	public static final LocalizedText standAlone = new LocalizedText("Stand Alone");
	static {
		new LocalizedText(" start");
	}
	public static final LocalizedText startableMonitors = new LocalizedText("Startable Monitors");
	public static final LocalizedText startableStatistics = new LocalizedText("Startable Statistics");
	static {
		new LocalizedText(" started.");
		new LocalizedText("Started listening to event list");
		// Begins with '.startGui()'. Not kept.
		new LocalizedText(".startGui() unknown screen used for default screen.");
	}
	public static final LocalizedText starting = new LocalizedText("Starting");
	public static final LocalizedText startingSoftwareDownload = new LocalizedText("Starting Software Download");
	public static final LocalizedText startingUpdated = new LocalizedText("Starting updated");
	public static final LocalizedText startupExists = new LocalizedText("Startup exists");
	static {
		new LocalizedText("Start Multilink - Demo Only!");
		new LocalizedText("Start Multilink PPP");
	}
	public static final LocalizedText startPort = new LocalizedText("Start port");
	static {
		new LocalizedText("Start read from");
	}
	public static final LocalizedText startSoftwareDownload = new LocalizedText("Start Software Download");
	public static final LocalizedText startSelectedAction = new LocalizedText("Start the selected action.");
	/**
	 * Starts with ' - '.
	 */
	public static final LocalizedText startUpSuffix = new LocalizedText(" - Start up");
	public static final LocalizedText startUpFailure = new LocalizedText("Start up Failure");
	static {
		new LocalizedText("Start write to");
	}
	/**
	 * stateLower, stateUpper and state differ only in case. stateRowLabel near the end repeats
	 * state's text.
	 */
	public static final LocalizedText stateLower = new LocalizedText("state");
	public static final LocalizedText stateUpper = new LocalizedText("STATE");
	public static final LocalizedText state = new LocalizedText("State");
	/**
	 * stateRxQl and stateTxQl share their texts with rxQl and txQl near the end, as separate
	 * objects.
	 */
	public static final LocalizedText stateRxQl = new LocalizedText("Rx QL");
	public static final LocalizedText stateTxQl = new LocalizedText("Tx QL");
	public static final LocalizedText waitToRestoreTime = new LocalizedText("Wait to Restore Time");
	/**
	 * Ends with a colon and no state name.
	 */
	public static final LocalizedText stateButtonMissingState = new LocalizedText("StateButton does not contain state:");
	public static final LocalizedText stateInvalidUnableToSend = new LocalizedText("State invalid unable to send changes to terminal");
	public static final LocalizedText staticLabel = new LocalizedText("Static");
	public static final LocalizedText staticRoute = new LocalizedText("Static Route");
	static {
		new LocalizedText("Static routes for this terminal");
	}
	public static final LocalizedText staticRoutesForTerminalColon = new LocalizedText("Static routes for this terminal:");
	public static final LocalizedText staticRoutesUpgraded = new LocalizedText("Static routes upgraded to latest format");
	public static final LocalizedText staticRouting = new LocalizedText("Static Routing");
	/**
	 * statusPadded starts with a space, statusColon ends with a colon, and statusPaddedColon has
	 * both.
	 */
	public static final LocalizedText statusPadded = new LocalizedText(" Status");
	public static final LocalizedText statusColon = new LocalizedText("Status:");
	public static final LocalizedText statusPaddedColon = new LocalizedText(" Status:");
	static {
		new LocalizedText("Status and Diagnostic Loopbacks");
	}
	public static final LocalizedText statusBar = new LocalizedText("Status Bar");
	public static final LocalizedText statusReplyArrived = new LocalizedText("Status reply arrived");
	public static final LocalizedText statusReplyTimeout = new LocalizedText("Status reply timeout");
	public static final LocalizedText statusReplyProblems = new LocalizedText("Status reply transaction problems");
	static {
		new LocalizedText("SteadyRestoreSocketStrategy-Worker");
		new LocalizedText("STM frame type");
		new LocalizedText("STM media type");
	}
	public static final LocalizedText stmMultiplexerDacPlugin = new LocalizedText("STM-Multiplexer Data Access Card (DAC 155oM) plug-in");
	static {
		new LocalizedText("STM MUX clock mode");
		new LocalizedText("STM MUX frame type");
		new LocalizedText("STM MUX media type");
		new LocalizedText("STM MUX NMS transport mode");
		new LocalizedText("STM MUX signal degrade threshold");
	}
	public static final LocalizedText stmNmsTransportMode = new LocalizedText("STM NMS Transport Mode");
	public static final LocalizedText stmOperationMode = new LocalizedText("STM operation mode");
	static {
		new LocalizedText("Stopped listening to event list");
		new LocalizedText("stop bits");
	}
	public static final LocalizedText stopEnabled = new LocalizedText("Stop Enabled");
	public static final LocalizedText stopCurrentProcess = new LocalizedText("Stop the current process.");
	public static final LocalizedText strategy = new LocalizedText("strategy");
	public static final LocalizedText strict = new LocalizedText("Strict");
	public static final LocalizedText stringLabel = new LocalizedText("String");
	public static final LocalizedText strong = new LocalizedText("Strong");
	public static final LocalizedText strongSecurity = new LocalizedText("Strong Security");
	static {
		new LocalizedText("stuff");
	}
	/**
	 * subnetMask, subnetMaskColon and subnetMaskPadded are the plain, colon-ended and
	 * leading-space forms.
	 */
	public static final LocalizedText subnetMask = new LocalizedText("Subnet Mask");
	public static final LocalizedText subnetMaskColon = new LocalizedText("Subnet Mask:");
	public static final LocalizedText subnetMaskPadded = new LocalizedText(" Subnet Mask");
	static {
		// Three unkept texts: two start with a space and one starts with ': '.
		new LocalizedText(" SubscriberGroup received unknown event");
		new LocalizedText(": subscriberGroup unsubscribing all models");
		new LocalizedText(" .subscribe() models");
	}
	public static final LocalizedText subscribingScreenSubscribeFailed = new LocalizedText("SubscribingScreen.subscribeModels FAILED");
	public static final LocalizedText success = new LocalizedText("Success");
	static {
		new LocalizedText("successful read");
		new LocalizedText(": successful read of recovery index");
		new LocalizedText("successful write");
	}
	public static final LocalizedText successButWarnings = new LocalizedText("Success but warnings");
	public static final LocalizedText configuredCapacity = new LocalizedText("Configured Capacity");
	static {
		new LocalizedText("Summing buckets");
	}
	public static final LocalizedText sumBadEthernetFrameLengths = new LocalizedText("Sum of lengths of all bad Ethernet frames received.");
	public static final LocalizedText sumGoodEthernetFramesReceived = new LocalizedText("Sum of lengths of all good Ethernet frames received. This includes bridge control packets such as LACP and BPDU, but does not include MAC control packets and flow control - pause frames.");
	public static final LocalizedText sumGoodEthernetFramesSent = new LocalizedText("Sum of lengths of all good Ethernet frames sent.  This does not include flow control frames.");
	public static final LocalizedText supported = new LocalizedText("Supported");
	public static final LocalizedText supportedRemoteProfilesColon = new LocalizedText("Supported Remote Profiles:");
	static {
		new LocalizedText(" Suspend");
	}
	/**
	 * switch is a Java reserved word and cannot name a field, so this name carries the Label
	 * suffix.
	 */
	public static final LocalizedText switchLabel = new LocalizedText("Switch");
	static {
		new LocalizedText("Switching models to new IP address;");
	}
	public static final LocalizedText switchingWeight = new LocalizedText("switching weight");
	static {
		new LocalizedText(" - Switch Facing");
	}
	/**
	 * The switch poll and reply texts mirror the save texts above, with one constant per outcome.
	 */
	public static final LocalizedText switchOk = new LocalizedText("Switch OK");
	public static final LocalizedText switchPollReplyArrived = new LocalizedText("Switch poll reply arrived");
	public static final LocalizedText switchPollReplyTimeout = new LocalizedText("Switch poll reply timeout");
	public static final LocalizedText switchPollReplyProblems = new LocalizedText("Switch poll reply transaction problems");
	public static final LocalizedText switchReplyArrived = new LocalizedText("Switch reply arrived");
	public static final LocalizedText switchReplyProblems = new LocalizedText("Switch reply transaction problems");
	static {
		new LocalizedText("switch to new ip address please =");
	}
	public static final LocalizedText swpackFiles = new LocalizedText(".swpack files");
	static {
		new LocalizedText("Symmetric");
	}
	public static final LocalizedText sync = new LocalizedText("Sync");
	public static final LocalizedText synchronize = new LocalizedText("Synchronize");
	/**
	 * synchronized is a Java reserved word and cannot serve as the field name. notSynchronized
	 * below holds the negated text as its own constant.
	 */
	public static final LocalizedText synchronized2 = new LocalizedText("Synchronized");
	public static final LocalizedText notSynchronized = new LocalizedText("Not Synchronized");
	public static final LocalizedText synchronizeWithLocalComputer = new LocalizedText("Synchronize with the date and time of the local computer");
	public static final LocalizedText synchronizingSettings = new LocalizedText("Synchronizing Settings");
	static {
		new LocalizedText("sync clock source");
		new LocalizedText("Sync Ethernet");
		new LocalizedText("Sync Port Settings");
	}
	public static final LocalizedText syncWithComputer = new LocalizedText("Sync with Computer");
	public static final LocalizedText syslogCollectionServer = new LocalizedText("Syslog Collection Server");
	public static final LocalizedText systemControls = new LocalizedText("System / Controls");
	public static final LocalizedText systemFailure = new LocalizedText("System failure");
	public static final LocalizedText systemFunctions = new LocalizedText("System Functions");
	public static final LocalizedText systemSummary = new LocalizedText("System Summary");
	public static final LocalizedText systemWarning = new LocalizedText("System warning");
	/**
	 * Each octets text that follows starts with a space and a tab, and most end with a newline.
	 * They are lines of longer multi-line descriptions, kept one per constant.
	 */
	public static final LocalizedText octets1024To1522Inclusive = new LocalizedText(" \t1024 and 1522 octets inclusive, including those\n");
	public static final LocalizedText octets1024ToMaxSizeInclusive = new LocalizedText(" \t1024 and MaxSize octets inclusive, including those\n");
	public static final LocalizedText octets128To255Inclusive = new LocalizedText(" \t128 and 255 octets inclusive, including those with\n");
	public static final LocalizedText octets256To511Inclusive = new LocalizedText(" \t256 and 511 octets inclusive, including those with\n");
	public static final LocalizedText octets512To1023Inclusive = new LocalizedText(" \t512 and 1023 octets inclusive, including those with\n");
	public static final LocalizedText octets64WithErrors = new LocalizedText(" \t64 octets, including those with errors.");
	public static final LocalizedText octets65To127Inclusive = new LocalizedText(" \t65 and 127 octets inclusive, including those with\n");
	/**
	 * tab and tabUpper differ only in case.
	 */
	public static final LocalizedText tab = new LocalizedText("tab");
	public static final LocalizedText tabUpper = new LocalizedText("Tab");
	static {
		new LocalizedText("Table Access equal");
	}
	public static final LocalizedText tableEntryRequestSendFailed = new LocalizedText(" table entry request send failed.");
	public static final LocalizedText tableFilteredRow = new LocalizedText("Table Filtered Row");
	/**
	 * One {0} slot for the entry limit.
	 */
	public static final LocalizedText tableCannotContainMoreEntries = new LocalizedText("The table cannot contain more than {0} entries");
	static {
		// Starts with ': '. Not kept.
		new LocalizedText(": table index has gone backwards! Restarting from table start");
	}
	public static final LocalizedText tableNotSynchronized = new LocalizedText("The table is not synchronized");
	static {
		new LocalizedText("Tab TOO");
		new LocalizedText("Tab WON");
	}
	/**
	 * Three line fragments that each start with a space and end with a newline.
	 */
	public static final LocalizedText addressedToBroadcast = new LocalizedText(" addressed to a broadcast address at this sub-layer,\n");
	public static final LocalizedText addressedToMulticast = new LocalizedText(" addressed to a multicast address at this sub-layer,\n");
	public static final LocalizedText addressedToMulticastOrBroadcast = new LocalizedText(" addressed to a multicast or broadcast address at this\n");
	static {
		new LocalizedText("-tag");
	}
	public static final LocalizedText tagAll = new LocalizedText("Tag All");
	public static final LocalizedText tagAndRemoveAll = new LocalizedText("Tag and Remove All");
	public static final LocalizedText tagUntaggedFrame = new LocalizedText("Tag Untagged Frame");
	/**
	 * The 16 is literal text in the base.
	 */
	public static final LocalizedText excessiveCollisionsYield16 = new LocalizedText(" An excessive number of frame collisions yields 16 counts.");
	/**
	 * targetColon and targetColonAlt hold the same 'Target:' text in two objects.
	 */
	public static final LocalizedText targetColon = new LocalizedText("Target:");
	public static final LocalizedText targetColonAlt = new LocalizedText("Target:");
	public static final LocalizedText targetRemoteFadeMarginDb = new LocalizedText("Target Remote Fade Margin (dB):");
	public static final LocalizedText higherLayerAddressedTo = new LocalizedText(" a higher (sub-)layer, which were addressed to a\n");
	public static final LocalizedText higherLayerNotAddressedTo = new LocalizedText(" a higher (sub-)layer, which were not addressed to a\n");
	public static final LocalizedText macLayerProtocolGroup = new LocalizedText(" a MAC layer protocol, this includes both Group and\n");
	public static final LocalizedText particularInterfaceTransmission = new LocalizedText(" a particular interface for which transmission\n");
	public static final LocalizedText broadcastAddressSubLayer = new LocalizedText(" broadcast address at this sub-layer.");
	public static final LocalizedText tcFrame = new LocalizedText("Tc Frame");
	public static final LocalizedText destinationPortDiscarded = new LocalizedText(" destination port. Valid frames discarded due to a\n");
	public static final LocalizedText detectedOnInterfaceLater = new LocalizedText(" detected on a particular interface later than\n");
	public static final LocalizedText discardedUnknownVid = new LocalizedText(" discarded due to a unknown VID(i.e., the frame's\n");
	public static final LocalizedText discardedNoErrors = new LocalizedText(" discarded even though no errors had been detected to\n");
	public static final LocalizedText tdmTributaries = new LocalizedText("TDM Tributaries");
	/**
	 * Two slots, {0} and {1}, each followed by a literal x, all inside parentheses.
	 */
	public static final LocalizedText xOfXFormat = new LocalizedText("({0}x / {1}x)");
	/**
	 * A literal HTML table cell with bold text. The markup is part of the base.
	 */
	public static final LocalizedText tableDppSize = new LocalizedText("<td><b>Data Packet Plane (DPP) Size</b></td>");
	/**
	 * Begins with a quote and a closing angle bracket and closes a table, so it finishes HTML
	 * begun by other text.
	 */
	public static final LocalizedText tableBusPorts = new LocalizedText("'></td><td>- Bus Ports</td></table>");
	public static final LocalizedText technicalHelpDeskPeriod = new LocalizedText(" Technical Help Desk.");
	/**
	 * terminalLower and terminalUpper differ only in case.
	 */
	public static final LocalizedText terminalLower = new LocalizedText("terminal");
	public static final LocalizedText terminalUpper = new LocalizedText("TERMINAL");
	public static final LocalizedText terminalDetectedOnSegment = new LocalizedText("Terminal detected on local network segment.");
	public static final LocalizedText terminalModuleTypeUndetermined = new LocalizedText("Terminal Module Type can't be determined (");
	public static final LocalizedText terminalName = new LocalizedText("Terminal Name");
	public static final LocalizedText terminalNameColon = new LocalizedText("Terminal Name:");
	public static final LocalizedText terminalSummaryView = new LocalizedText("terminal summary view");
	public static final LocalizedText terminalType = new LocalizedText("Terminal Type");
	public static final LocalizedText terminalTypeColon = new LocalizedText("Terminal Type:");
	public static final LocalizedText testing = new LocalizedText("Testing");
	public static final LocalizedText tests = new LocalizedText("Tests");
	public static final LocalizedText testForOneMinute = new LocalizedText("Test for 1 minute");
	static {
		new LocalizedText("test-perf-filter");
	}
	public static final LocalizedText testTrakrUpper = new LocalizedText("TEST-TRAKR");
	public static final LocalizedText text = new LocalizedText("text");
	public static final LocalizedText textUpper = new LocalizedText("Text");
	/**
	 * Fragments of a multi-line counter description that start with a space and end with a
	 * newline.
	 */
	public static final LocalizedText framesReceivedTaggedOrUntagged = new LocalizedText(" frames received (tagged or untagged) that were\n");
	public static final LocalizedText framesReceivedNotForwarded = new LocalizedText(" frames received that are not forwarded to the\n");
	public static final LocalizedText frameSizePeriod = new LocalizedText(" frame size.");
	public static final LocalizedText functionalAddresses = new LocalizedText(" Functional addresses.");
	public static final LocalizedText thatActivateIt = new LocalizedText("that activate it.");
	public static final LocalizedText notSupportedInMode = new LocalizedText("that is not supported in this mode</html>");
	/**
	 * Holds just 'The', so the rest of the sentence comes from other texts.
	 */
	public static final LocalizedText the = new LocalizedText("The");
	static {
		new LocalizedText("them");
	}
	public static final LocalizedText then = new LocalizedText("then");
	public static final LocalizedText noAuxiliaryPorts = new LocalizedText("There are no auxiliary ports on this product.");
	public static final LocalizedText noCompatibleSettings = new LocalizedText("There are no compatible settings. Select the checkbox below.");
	public static final LocalizedText noApplicableModules = new LocalizedText("There are no modules on this terminal that are applicable.");
	public static final LocalizedText noValidSettings = new LocalizedText("There are no valid settings.");
	static {
		new LocalizedText("There are no valid tributary capabilities");
	}
	public static final LocalizedText unsentChanges = new LocalizedText("There are unsent changes that are not shown on this page.");
	public static final LocalizedText dacEsOtherEnd = new LocalizedText(" there is a DAC ES at the other end of the channel.");
	static {
		new LocalizedText("These alarms are active:");
	}
	public static final LocalizedText activationActionInitiated = new LocalizedText("The activation action has been initiated.");
	/**
	 * Begins with '# '.
	 */
	public static final LocalizedText adminPasswordForYour = new LocalizedText("# the admin password for your");
	public static final LocalizedText circuitTableInconsistent = new LocalizedText("The circuit table is inconsistent");
	public static final LocalizedText clockSourceProtectionUnavailable = new LocalizedText("The clock source protection is not available for this hardware configuration");
	public static final LocalizedText pluginConfigurationIncorrect = new LocalizedText("The configuration settings for the plug-in are incorrect");
	public static final LocalizedText connectionBetween = new LocalizedText("The connection between");
	public static final LocalizedText defaultChangeableLater = new LocalizedText("The default can be changed or removed later");
	static {
		new LocalizedText("The destination limit has been reached.  No more destinations can be added.");
	}
	public static final LocalizedText conflictingDiagnosticOn = new LocalizedText("A conflicting diagnostic is already on, in another mode or port");
	public static final LocalizedText endToEndDppDown = new LocalizedText("The end to end DPP link is down.");
	public static final LocalizedText endToEndDppUpMax = new LocalizedText("The end to end DPP link is up and running at maximum capacity.");
	public static final LocalizedText endToEndDppDegraded = new LocalizedText("The end to end DPP link is up but degraded.");
	public static final LocalizedText endToEndDppUnknown = new LocalizedText("The end to end DPP link state is unknown.");
	public static final LocalizedText failureCausedByProblem = new LocalizedText("The failure was caused by the following problem:");
	public static final LocalizedText failureCausedByProblems = new LocalizedText("The failure was caused by the following problems:");
	public static final LocalizedText correctiveActionsTaken = new LocalizedText("The following actions were taken to correct the problems:");
	public static final LocalizedText pluginHardwareIncompatible = new LocalizedText("The hardware of the plug-in is incompatible with the node software. Upgrade the node software to resolve this problem.");
	public static final LocalizedText moduleNoSoftwareReset = new LocalizedText("The module does not support software reset.");
	public static final LocalizedText moduleNotResponding = new LocalizedText("The module is not responding");
	public static final LocalizedText nodeFailedSwitchOverPrevious = new LocalizedText("The node failed to switch over to the previous software files.");
	public static final LocalizedText nodeNotWorkingCommit = new LocalizedText("The node is not working properly during the software commit process.");
	public static final LocalizedText nodeSoftResetActivation = new LocalizedText("The node will soft-reset during the activation.");
	public static final LocalizedText nodeSoftResetRollback = new LocalizedText("The node will soft-reset during the rollback.");
	/**
	 * Ends with a newline. It is one line of a longer description.
	 */
	public static final LocalizedText inboundFramesChosen = new LocalizedText("The number of inbound frames which were chosen to be\n");
	public static final LocalizedText framesDeliveredBySubLayer = new LocalizedText("The number of frames, delivered by this sub-layer to\n");
	public static final LocalizedText txFrames256To511 = new LocalizedText("The number of transmitted good and bad frames whose size is 256-511 bytes.");
	public static final LocalizedText collisionTimes = new LocalizedText("The number of times that a collision is\n");
	public static final LocalizedText txFrames64 = new LocalizedText("The number of transmitted good and bad frames that are 64 bytes in size.");
	public static final LocalizedText txFramesOver1023 = new LocalizedText("The number of transmitted good and bad frames that are more than 1023 bytes in size.");
	public static final LocalizedText txFrames128To255 = new LocalizedText("The number of transmitted good and bad frames whose size is 128-255 bytes.");
	public static final LocalizedText txFrames512To1023 = new LocalizedText("The number of transmitted good and bad frames whose size is 512-1023 bytes.");
	public static final LocalizedText txFrames65To127 = new LocalizedText("The number of transmitted good and bad frames whose size is 65-127 bytes.");
	static {
		new LocalizedText("The optimization for reading tributary capabilities is disabled for");
	}
	public static final LocalizedText partnerUnitIpAutoSet = new LocalizedText("The Partner Unit IP address will be automatically set when the protection cable is connected");
	static {
		new LocalizedText("The password used to login to the current Portal session.");
	}
	public static final LocalizedText pluginTypeDifferentFromExpected = new LocalizedText("The plug-in type detected in the slot is different from what was expected");
	/**
	 * Ends with an open quote after 'the port'.
	 */
	public static final LocalizedText thePortQuote = new LocalizedText("the port '");
	public static final LocalizedText portVlanIdStripped = new LocalizedText("The port VLAN ID is stripped off. Frames with a different VLAN ID are not affected.");
	public static final LocalizedText primarySecondaryContextsBoth = new LocalizedText("The primary and secondary contexts are both");
	public static final LocalizedText primaryOduLockedOnline = new LocalizedText("The Primary ODU is locked online.");
	public static final LocalizedText primaryOduOnline = new LocalizedText("The Primary ODU is online.");
	public static final LocalizedText racLockedPrimaryOdu = new LocalizedText("The RAC is locked to receiving data only from the Primary ODU.");
	public static final LocalizedText racLockedSecondaryOdu = new LocalizedText("The RAC is locked to receiving data only from the Secondary ODU.");
	public static final LocalizedText racReceivingBothOdus = new LocalizedText("The RAC receiving data from both the Primary and Secondary ODUs.");
	public static final LocalizedText radioNoResponse = new LocalizedText("The radio did not respond to requests.");
	public static final LocalizedText rollbackActionInitiated = new LocalizedText("The rollback action has been initiated.");
	public static final LocalizedText secondaryOduLockedOnline = new LocalizedText("The Secondary ODU is locked online.");
	public static final LocalizedText secondaryOduOnline = new LocalizedText("The Secondary ODU is online.");
	public static final LocalizedText selectedModuleNoAlarmIndication = new LocalizedText("The selected module does not support alarm indication.  Please select another module.");
	public static final LocalizedText selectedModuleNoDiagnostics = new LocalizedText("The selected module has no diagnostic controls.  Please select another module.");
	public static final LocalizedText selectedModuleNoHistory = new LocalizedText("The selected module has no history data.  Please select another module.");
	public static final LocalizedText selectedModuleNoPartInfo = new LocalizedText("The selected module has no part information.  Please select another module.");
	public static final LocalizedText selectedModuleNoPerformance = new LocalizedText("The selected module has no performance data.");
	public static final LocalizedText selectedModuleNoPerformanceBus = new LocalizedText("The selected module has no performance data for this bus type.");
	public static final LocalizedText selectedModuleNoSecurity = new LocalizedText("The selected module has no security settings.  Please select another module.");
	public static final LocalizedText selectedModuleMissing = new LocalizedText("The selected module is missing, not the expected type, or not ready.  Please select another module, or resolve the problem.");
	public static final LocalizedText selectedModuleNonConfigurable = new LocalizedText("The selected module is non-configurable.  Please select another module.");
	public static final LocalizedText selectedModuleNowOk = new LocalizedText("The selected module is now OK.");
	public static final LocalizedText softwareLoadingUnknownState = new LocalizedText("The software loading process has gone into an unknown state and it is likely that it has failed. Retrying the software load will clear this problem.");
	public static final LocalizedText softwarePackActivatableAfterTransfer = new LocalizedText("The software pack can be activated after the transfer has finished.");
	public static final LocalizedText softwareVersionIncompatibleModules = new LocalizedText("The software version is not compatible with at least one of the modules.");
	public static final LocalizedText softwareVersionIncompatibleTerminal = new LocalizedText("The software version is not compatible with the terminal.");
	public static final LocalizedText softResetTakesMinutes = new LocalizedText("The soft-reset takes a few minutes and may affect customer traffic.");
	/**
	 * Starts with a space and ends with an open quote.
	 */
	public static final LocalizedText theTerminalAtQuote = new LocalizedText(" the terminal at '");
	public static final LocalizedText terminalNoProtectableComponents = new LocalizedText("The terminal does not have any protectable components.");
	static {
		new LocalizedText(" (the terminal serial # is");
	}
	/**
	 * The four 'The total number of' texts each end with a newline, as first lines of multi-line
	 * descriptions.
	 */
	public static final LocalizedText totalFramesTransmittedWith = new LocalizedText("The total number of frames transmitted with a\n");
	public static final LocalizedText totalOctetsReceivedInterface = new LocalizedText("The total number of octets received on the interface,\n");
	public static final LocalizedText totalOctetsTransmittedOut = new LocalizedText("The total number of octets transmitted out of the\n");
	public static final LocalizedText totalFramesHigherLevel = new LocalizedText("The total number of frames that higher-level\n");
	public static final LocalizedText transportCapacityCircuitsPage = new LocalizedText("The transport channel capacity is now set on the circuits page.");
	public static final LocalizedText transportCapacityCircuitsSimple = new LocalizedText("The transport channel capacity is now set on the circuits page in simple mode.");
	public static final LocalizedText unitFailedSwitchDownloaded = new LocalizedText("The unit failed to switch over to the downloaded software files.");
	static {
		new LocalizedText("this configuration.");
	}
	public static final LocalizedText couldBeDueToOutOfDateVersionOfHelp = new LocalizedText("This could be due to an out-of-date version of Help.\n\n");
	public static final LocalizedText criticalAndSupervisedTroubleshooting = new LocalizedText(" This feature is for critical and supervised troubleshooting only.");
	public static final LocalizedText thisIsObsoleteModemSetting = new LocalizedText("This is an obsolete modem setting");
	static {
		new LocalizedText("This is not a key");
	}
	public static final LocalizedText recommendedThatYouShouldNotUseThis = new LocalizedText("This is not recommended and you should not\n");
	public static final LocalizedText onlyAvailableStrongSecurity = new LocalizedText("This is only available when strong security is active");
	public static final LocalizedText onlySupportedWithStm1Bus = new LocalizedText("This mode is only supported with an STM1 bus.");
	public static final LocalizedText moduleDoesNotSupportVlanTagging = new LocalizedText("This module does not support VLAN tagging.");
	public static final LocalizedText moduleIsIncompatibleWithBusConfiguration = new LocalizedText("This module is incompatible with the bus configuration.");
	public static final LocalizedText moduleNotAvailableForCircuitConfigurationBecause = new LocalizedText("This module is not available for circuit configuration because plug-ins are missing, not the expected type, or not ready.");
	public static final LocalizedText mustBeSetTheSameAtBothEndsOfChannel = new LocalizedText("This must be set the same at both ends of the channel. Choose");
	public static final LocalizedText optionWillClearEntireEventLog = new LocalizedText("This option will clear the entire event log, link history, and Ethernet history up until now.");
	public static final LocalizedText optionWillTemporarilyShowAllEvents = new LocalizedText("This option will temporarily show all the events and history that have been");
	public static final LocalizedText problemCouldHaveOccurredBecauseTerminalIsNotOperational = new LocalizedText("This problem could have occurred because the terminal is not operational,\n");
	public static final LocalizedText problemMayOccurWhenConnectingToTerminal = new LocalizedText("This problem may occur when connecting to a terminal that is booting,\n");
	public static final LocalizedText thisSettingIsA = new LocalizedText("This setting is a");
	public static final LocalizedText settingIsIncompatibleWithTheRACCapacity = new LocalizedText("This setting is incompatible with the rac capacity setting.");
	public static final LocalizedText settingIsIncompatibleWithTerminalBusConfiguration = new LocalizedText("This setting is incompatible with the terminal bus configuration.");
	public static final LocalizedText shouldBeSentToA = new LocalizedText("This should be sent to a");
	public static final LocalizedText thisSideOfWillComeOnlineWhenCountdownReachesZero = new LocalizedText("This side of the ring will come online when the countdown reaches zero.");
	static {
		new LocalizedText("This tributary is commissioned to carry traffic.");
		new LocalizedText("This tributary is not commissioned to carry traffic.");
	}
	public static final LocalizedText thisUnit = new LocalizedText("This Unit");
	public static final LocalizedText thisUnitIpAddressSet = new LocalizedText("This Unit IP address is set on the Networking Configuration screen");
	public static final LocalizedText willNotAffectCustomerTraffic = new LocalizedText("This will not affect customer traffic.");
	public static final LocalizedText willNotWorkInactiveIncomplete = new LocalizedText("This will not work if the inactive version is incomplete, for example due to a cancelled software load.");
	static {
		new LocalizedText("This will trigger the selected destination output when any of the selected alarms are active");
		new LocalizedText("This will trigger the selected destination output when the terminal severity is");
	}
	/**
	 * Starts with a space and a tab and ends with a newline.
	 */
	public static final LocalizedText ieee8021qEnabledTotalValid = new LocalizedText(" \tIf 802.1Q is enabled on this port: Total valid\n");
	public static final LocalizedText time = new LocalizedText("time");
	static {
		new LocalizedText("Timeline column change event arrived column =");
	}
	public static final LocalizedText timeoutHhMmColon = new LocalizedText("Timeout (HH:mm):");
	public static final LocalizedText timeInServiceColon = new LocalizedText("Time in service:");
	public static final LocalizedText timeOfDay = new LocalizedText("Time of Day");
	public static final LocalizedText timeOfDayTimer = new LocalizedText("Time of Day Timer");
	public static final LocalizedText timeOut = new LocalizedText("Time out");
	public static final LocalizedText sessionTimeout = new LocalizedText("Session Timeout");
	public static final LocalizedText timeRemainingKeyChange = new LocalizedText("Time remaining before automatic key change.");
	/**
	 * sntpServers and servers near the end both hold 'Servers'.
	 */
	public static final LocalizedText sntpServers = new LocalizedText("Servers");
	public static final LocalizedText sntpServerIpAddresses = new LocalizedText("SNTP server IP addresses");
	public static final LocalizedText noSntpServersConfigured = new LocalizedText("No SNTP servers configured");
	public static final LocalizedText sntpStatusOfTerminal = new LocalizedText("SNTP status of the terminal");
	public static final LocalizedText sntpUpdateStatusColon = new LocalizedText("SNTP Update Status:");
	public static final LocalizedText synchronizeNow = new LocalizedText("Synchronize Now");
	public static final LocalizedText synchronizeNodeSntp = new LocalizedText("Synchronize the node date and time with SNTP server");
	public static final LocalizedText automaticallyUpdateFromTimeServer = new LocalizedText("Automatically Update From Time Server");
	public static final LocalizedText useSntpAutoUpdate = new LocalizedText("Use SNTP to automatically update time and date");
	/**
	 * These fragments start with a space. Those that end in a newline continue on the next line of
	 * the description.
	 */
	public static final LocalizedText includingFramingCharacters = new LocalizedText(" including framing characters.");
	public static final LocalizedText includingDiscardedNotSent = new LocalizedText(" including those that were discarded or not sent.");
	public static final LocalizedText includingDiscardedNotSentFor = new LocalizedText(" including those that were discarded or not sent.  For\n");
	public static final LocalizedText includingWithErrors = new LocalizedText(" including those with errors.");
	public static final LocalizedText interfaceIncludingFraming = new LocalizedText(" interface, including framing characters.");
	public static final LocalizedText interfaceIntegralOctets = new LocalizedText(" interface that are an integral number of octets\n");
	public static final LocalizedText interfaceNotIntegralOctets = new LocalizedText(" interface that are not an integral number of\n");
	public static final LocalizedText interfaceExceedMaxPermitted = new LocalizedText(" interface that exceed the maximum permitted\n");
	public static final LocalizedText inLengthNotPassFcs = new LocalizedText(" in length but do not pass the Frame Check Sequence\n");
	public static final LocalizedText isDelayedMediumBusy = new LocalizedText(" is delayed because the medium is busy.");
	public static final LocalizedText isInhibitedOneCollision = new LocalizedText(" is inhibited by exactly one collision.");
	public static final LocalizedText isInhibitedMoreCollisions = new LocalizedText(" is inhibited by more than one collision.");
	public static final LocalizedText lackOfBufferSpaceNotIncluded = new LocalizedText(" lack of buffer space are not included.\n");
	public static final LocalizedText lengthBetween128And255 = new LocalizedText(" length of between 128 and 255 octets inclusive,\n");
	public static final LocalizedText lengthBetween256And511 = new LocalizedText(" length of between 256 and 511 octets inclusive,\n");
	public static final LocalizedText lengthBetween512And1023 = new LocalizedText(" length of between 512 and 1023 octets inclusive,\n");
	public static final LocalizedText lengthBetween65And127 = new LocalizedText(" length of between 65 and 127 octets inclusive,\n");
	public static final LocalizedText lengthExactly64 = new LocalizedText(" length of exactly 64 octets, including those\n");
	public static final LocalizedText multicastAddressMacLayer = new LocalizedText(" multicast address at this sub-layer.  For a MAC layer\n");
	public static final LocalizedText multicastOrBroadcastSubLayer = new LocalizedText(" multicast or broadcast address at this sub-layer.");
	/**
	 * Leading-space form of 'to'. rangeToFormat below puts the same word between two slots.
	 */
	public static final LocalizedText toPadded = new LocalizedText(" to");
	/**
	 * Two slots, {0} and {1}, around ' to '. If the values 1 and 10 are filled in by position, it
	 * reads '1 to 10'.
	 */
	public static final LocalizedText rangeToFormat = new LocalizedText("{0} to {1}");
	/**
	 * The same two-slot shape with ' of ' in between.
	 */
	public static final LocalizedText ofAsFormat = new LocalizedText("{0} of {1}");
	/**
	 * Starts with a closing parenthesis.
	 */
	public static final LocalizedText closingParenTo = new LocalizedText(") to");
	public static final LocalizedText octetsLengthNotPass = new LocalizedText(" octets in length and do not pass the \n");
	public static final LocalizedText todoRacDiagnosticsWarning = new LocalizedText("TODO RacDiagnosticsViewDelegate.setupView add the warning label back in.");
	public static final LocalizedText toggle = new LocalizedText("Toggle");
	public static final LocalizedText oneSlotTime = new LocalizedText(" one slotTime into the transmission of a packet.");
	public static final LocalizedText tool = new LocalizedText("Tool");
	public static final LocalizedText tools = new LocalizedText("Tools");
	public static final LocalizedText tooBig = new LocalizedText("Too big");
	static {
		new LocalizedText("Topic:");
	}
	/**
	 * Newline-ended first lines of multi-line frame descriptions.
	 */
	public static final LocalizedText totalDataOctetsReceived = new LocalizedText("Total data octets received in frames with a\n");
	public static final LocalizedText totalFramesReceivedLengthBetween = new LocalizedText("Total frames received with a length of between\n");
	public static final LocalizedText totalFramesReceivedLengthExactly = new LocalizedText("Total frames received with a length of exactly\n");
	public static final LocalizedText totalFramesReceivedLengthLess = new LocalizedText("Total frames received with a length of less\n");
	public static final LocalizedText totalFramesReceivedLengthMore = new LocalizedText("Total frames received with a length of more\n");
	public static final LocalizedText totalFramesTransmittedInvalidFcs = new LocalizedText("Total frames transimitted with an invalid FCS\n");
	public static final LocalizedText totalFramesTransmittedLengthBetween = new LocalizedText("Total frames transmitted with a length of between\n");
	public static final LocalizedText totalNowColon = new LocalizedText(" total now:");
	/**
	 * The Rx and Tx totals come in pairs for each size band, and each is its own constant.
	 */
	public static final LocalizedText totalFrames1024MaxRx = new LocalizedText("Total number of 1024-MaxPktSize-byte frames received in good and bad packets.");
	public static final LocalizedText totalFrames1024MaxTx = new LocalizedText("Total number of 1024-MaxPktSize byte frames transmitted in good and bad packets.");
	public static final LocalizedText totalFrames128To255Rx = new LocalizedText("Total number of 128-255 byte frames received in good and bad packets.");
	public static final LocalizedText totalFrames128To255Tx = new LocalizedText("Total number of 128-255 byte frames transmitted in good and bad packets.");
	public static final LocalizedText totalFrames256To511Rx = new LocalizedText("Total number of 256-511 byte frames received in good and bad packets.");
	public static final LocalizedText totalFrames256To511Tx = new LocalizedText("Total number of 256-511 byte frames transmitted in good and bad packets.");
	public static final LocalizedText totalFrames512To1023Rx = new LocalizedText("Total number of 512-1023 byte frames received in good and bad packets.");
	public static final LocalizedText totalFrames512To1023Tx = new LocalizedText("Total number of 512-1023 byte frames transmitted in good and bad packets.");
	public static final LocalizedText totalFrames64Rx = new LocalizedText("Total number of 64-byte frames received in good and bad packets.");
	public static final LocalizedText totalFrames64Tx = new LocalizedText("Total number of 64 byte frames transmitted in good and bad packets.");
	public static final LocalizedText totalFrames65To127Rx = new LocalizedText("Total number of 65-127 byte frames received in good and bad packets.");
	public static final LocalizedText totalFrames65To127Tx = new LocalizedText("Total number of 65-127 byte frames transmitted in good and bad packets.");
	public static final LocalizedText totalBadFramesRx = new LocalizedText("Total number of bad frames received.");
	public static final LocalizedText totalCollisionsTransmission = new LocalizedText("Total number of collisions during the frame transmission.");
	public static final LocalizedText totalCollisionsExperienced = new LocalizedText("Total number of collisions that the transmitting frames experience.\n");
	public static final LocalizedText totalDroppedExcessiveCollision = new LocalizedText("Total number of frames dropped due to excessive collision\n");
	public static final LocalizedText totalDroppedLackTransmitBuffer = new LocalizedText("Total number of frames dropped due to lack of transmit buffer.");
	public static final LocalizedText totalCrcAlignmentErrors = new LocalizedText("Total number of frames received or events with CRC or alignment errors.");
	public static final LocalizedText totalLongFramesInvalidCrc = new LocalizedText("Total number of long frames (larger than MaxFrameSize) received with invalid CRC.");
	public static final LocalizedText totalMacControlFramesRx = new LocalizedText("Total number of MAC control frames received.");
	public static final LocalizedText totalDroppedCategorizerRules = new LocalizedText("Total number of frames dropped due to rules set in Switch's Categorizer\n");
	public static final LocalizedText totalTransmittedWithError = new LocalizedText("Total number of frames transmitted with error.");
	public static final LocalizedText totalReceivedHighPriority = new LocalizedText("Total number of received frames classified as high priority.");
	public static final LocalizedText totalReceivedLowPriority = new LocalizedText("Total number of received frames classified as low priority.");
	public static final LocalizedText totalShortFramesInvalidCrc = new LocalizedText("Total number of short frames (less than 64 bytes) received with invalid CRC.");
	public static final LocalizedText totalShortFramesValidCrc = new LocalizedText("Total number of short frames (less than 64 bytes) received with valid CRC.");
	public static final LocalizedText totalTransmittedHighPriority = new LocalizedText("Total number of transmitted frames classified as high priority.");
	public static final LocalizedText totalTransmittedLowPriority = new LocalizedText("Total number of transmitted frames classified as low priority.");
	public static final LocalizedText toApplyMonitoringChanges = new LocalizedText("To apply changes to the monitoring press the Send button.");
	public static final LocalizedText toBreakCommunication = new LocalizedText(" to break communication with the terminal.");
	/**
	 * Ends with a literal <br/> and wraps 'false' in bold and italic tags.
	 */
	public static final LocalizedText toDisableDebugMode = new LocalizedText("To disable debug mode, set the following preference to <b><i>false</i></b>:<br/>");
	public static final LocalizedText toIdentifyOverallModule = new LocalizedText("to identify the overall module on older revisions of products.");
	/**
	 * Starts with a space and ends with a space and a newline.
	 */
	public static final LocalizedText toIduPartner = new LocalizedText(" to IDU partner. \n");
	static {
		new LocalizedText(" to match for");
		new LocalizedText(" to 'Port Type");
		// Newlines inside the base split the steps, and each numbered line has a leading space.
		new LocalizedText("To reset all login passwords:\n (1) save the verification code, and\n (2) contact a customer support representative to receive a reset key.");
	}
	/**
	 * Starts with a closing quote.
	 */
	public static final LocalizedText toTheTerminalQuote = new LocalizedText("' to the terminal...");
	public static final LocalizedText particularInterfaceExcessive = new LocalizedText(" particular interface fails due to excessive\n");
	public static final LocalizedText preventDeliverableHigherLayer = new LocalizedText(" prevent their being deliverable to a higher-layer\n");
	public static final LocalizedText protocolsRequestedWere = new LocalizedText(" protocols requested be transmitted, and which were\n");
	public static final LocalizedText protocolsRequestedWereNot = new LocalizedText(" protocols requested be transmitted, and which were not\n");
	public static final LocalizedText protocolGroupFunctional = new LocalizedText(" protocol, this includes both Group and Functional\n");
	static {
		new LocalizedText(": tracking.");
	}
	public static final LocalizedText traffic = new LocalizedText("Traffic");
	public static final LocalizedText transactionOk = new LocalizedText("Transaction OK");
	public static final LocalizedText transactionProblemsOccurred = new LocalizedText("Transaction problems occurred.");
	public static final LocalizedText transactionReceivedWith = new LocalizedText("Transaction received with");
	static {
		// Starts with a space. softwareTransferredAwaiting holds the capitalized form that begins
		// with 'Software'.
		new LocalizedText(" transferred, awaiting activation");
	}
	/**
	 * Ends with an open quote after 'file'.
	 */
	public static final LocalizedText transferringFile = new LocalizedText("Transferring file '");
	public static final LocalizedText transferringSoftware = new LocalizedText("Transferring software");
	public static final LocalizedText transfersSoftwareNoActivate = new LocalizedText("Transfers the software pack to the node but will not activate it.");
	public static final LocalizedText transfersSoftwareAndActivates = new LocalizedText("Transfers the software pack to the node and activates it.");
	public static final LocalizedText transferAndActivate = new LocalizedText("Transfer and Activate");
	public static final LocalizedText transferOnly = new LocalizedText("Transfer Only");
	static {
		new LocalizedText("Transmit AIS:");
	}
	/**
	 * Holds 'AIS Insertion', the same text as aisInsertion near the end.
	 */
	public static final LocalizedText transmitAisInsertion = new LocalizedText("AIS Insertion");
	public static final LocalizedText transparentVirtualTributaries = new LocalizedText("Transparent Virtual Tributaries");
	public static final LocalizedText transportChannelCapacityColon = new LocalizedText("Transport Channel Capacity:");
	public static final LocalizedText transportChannelEncoding = new LocalizedText("transport channel encoding");
	public static final LocalizedText transportChannelModeColon = new LocalizedText("Transport Channel Mode:");
	public static final LocalizedText traps = new LocalizedText("TRAPS");
	static {
		new LocalizedText(" trap destination");
		new LocalizedText("Trap Destination");
	}
	public static final LocalizedText trapDestinationsColon = new LocalizedText("Trap Destinations:");
	public static final LocalizedText trapDestinations = new LocalizedText("Trap Destinations");
	public static final LocalizedText tribsLocation = new LocalizedText("Tribs Location");
	public static final LocalizedText tribsNumber = new LocalizedText("Tribs Number");
	public static final LocalizedText tributariesColon = new LocalizedText("Tributaries:");
	/**
	 * tributary and tributaryAlt hold 'Tributary' as two objects, and tributaryPadded adds a
	 * leading space.
	 */
	public static final LocalizedText tributary = new LocalizedText("Tributary");
	public static final LocalizedText tributaryPadded = new LocalizedText(" Tributary");
	public static final LocalizedText tributaryAlt = new LocalizedText("Tributary");
	public static final LocalizedText tributaryAlwaysOn = new LocalizedText("Tributary Always On");
	public static final LocalizedText enableBufferSlipWarning = new LocalizedText("Enable Buffer Slip Warning Events");
	static {
		// Two slots, each inside single quotes. Not kept.
		new LocalizedText("Tributary capacity changed from '{0}' to '{1}'");
	}
	/**
	 * Ends after 'to' with no value.
	 */
	public static final LocalizedText tributaryChangedFromUnknown = new LocalizedText("Tributary changed from UNKNOWN to");
	public static final LocalizedText tributaryLossOfFrame = new LocalizedText("Tributary has loss of frame");
	public static final LocalizedText tributaryNoInputSignal = new LocalizedText("Tributary has no input signal");
	public static final LocalizedText tributaryInputReceivingAis = new LocalizedText("Tributary input is receiving AIS");
	public static final LocalizedText tributaryInAis = new LocalizedText("Tributary In AIS");
	public static final LocalizedText tributaryInLof = new LocalizedText("Tributary In LOF");
	public static final LocalizedText tributaryInLos = new LocalizedText("Tributary In LOS");
	public static final LocalizedText tributaryInOk = new LocalizedText("Tributary In OK");
	static {
		new LocalizedText("Tributary Lines:");
		new LocalizedText("Tributary Loopback:");
	}
	public static final LocalizedText tributaryLoopbackType = new LocalizedText("Tributary Loopback Type");
	static {
		new LocalizedText("tributary mode");
		new LocalizedText("Tributary mode");
		// Two quoted slots, like the unkept capacity text above.
		new LocalizedText("Tributary MUX mode changed from '{0}' to '{1}'");
	}
	public static final LocalizedText tributaryOutputFailed = new LocalizedText("Tributary output has failed");
	public static final LocalizedText tributaryOutputSendingAis = new LocalizedText("Tributary output is sending AIS");
	public static final LocalizedText tributaryOutAis = new LocalizedText("Tributary Out AIS");
	public static final LocalizedText tributaryOutFailure = new LocalizedText("Tributary Out Failure");
	public static final LocalizedText tributaryOutOk = new LocalizedText("Tributary Out OK");
	public static final LocalizedText tributaryPmCrcErroredFrames = new LocalizedText("Tributary Performance Monitor CRC Errored Frames");
	public static final LocalizedText tributaryPmDirection = new LocalizedText("Tributary Performance Monitor Direction");
	public static final LocalizedText tributaryPmEnabled = new LocalizedText("Tributary Performance Monitor Enabled");
	public static final LocalizedText tributaryPmFrameAlignmentErrors = new LocalizedText("Tributary Performance Monitor Frame Alignment Errors");
	public static final LocalizedText tributaryPmStartTime = new LocalizedText("Tributary Performance Monitor Start Time");
	public static final LocalizedText tributaryPort = new LocalizedText("Tributary Port");
	/**
	 * Starts with a space and ends with 'of', so the tributary name follows.
	 */
	public static final LocalizedText tributarySettingsOf = new LocalizedText(" Tributary settings of");
	static {
		new LocalizedText("Tributary Transmit AIS:");
		new LocalizedText("tributary type");
	}
	/**
	 * Holds 'Tributary type' with a lowercase t. tributaryType near the end holds the capitalized
	 * 'Tributary Type'.
	 */
	public static final LocalizedText tributaryTypeUpper = new LocalizedText("Tributary type");
	public static final LocalizedText tributaryYCable = new LocalizedText("Tributary Y-Cable");
	static {
		new LocalizedText("Trib Number:");
		new LocalizedText("Trigger output when:");
	}
	/**
	 * These hold the word true as text in two cases. They are LocalizedText objects, not boolean
	 * values.
	 */
	public static final LocalizedText trueLower = new LocalizedText("true");
	public static final LocalizedText trueUpper = new LocalizedText("True");
	static {
		new LocalizedText("Truncating:");
	}
	public static final LocalizedText tryRefreshTwoMinutes = new LocalizedText("Try pressing Refresh after two minutes.");
	/**
	 * A leading-space fragment that ends in a newline.
	 */
	public static final LocalizedText subLayerIncludingDiscarded = new LocalizedText(" sub-layer, including those that were discarded or not\n");
	/**
	 * The next five start with a space and a tab, continuing the frame-size lines above.
	 */
	public static final LocalizedText lessThan64OctetsInvalidFcs = new LocalizedText(" \tthan 64 octets and an invalid FCS.");
	public static final LocalizedText lessThan64OctetsValidFcs = new LocalizedText(" \tthan 64 octets buts with a valid FCS.");
	public static final LocalizedText moreThanMaxSizeInvalidFcs = new LocalizedText(" \tthan MaxSize octets but with an invalid FCS.");
	public static final LocalizedText transmissionAttemptInterface = new LocalizedText(" transmission attempt on a particular interface\n");
	public static final LocalizedText vidNotInVtu = new LocalizedText(" \tVID was not in the VTU.");
	public static final LocalizedText withErrorsTab = new LocalizedText(" \twith errors.");
	/**
	 * Ends with a closing </html> tag that this text does not open.
	 */
	public static final LocalizedText twoMinutesPortalShutdown = new LocalizedText("two minutes, Portal will automatically shutdown.</html>");
	static {
		// Four Tx texts built and dropped, mirroring the unkept Rx block earlier.
		new LocalizedText("Tx Clock Phase:");
		new LocalizedText("Tx Discards");
		new LocalizedText("Tx Discards And Errors");
		new LocalizedText("Tx Errors");
	}
	public static final LocalizedText txFilterBandwidth = new LocalizedText("Tx Filter Bandwidth (MHz)");
	public static final LocalizedText txFilterCenterFreq = new LocalizedText("Tx Filter Center Freq. (MHz)");
	static {
		new LocalizedText("Tx Frames");
	}
	public static final LocalizedText txFrameTimeout = new LocalizedText("Tx frame Timeout");
	public static final LocalizedText txFrequencyBandColon = new LocalizedText("Tx Frequency Band:");
	public static final LocalizedText txFrequencyColon = new LocalizedText("Tx Frequency (MHz):");
	public static final LocalizedText txFreqRangeColon = new LocalizedText("Tx Freq. Range (MHz):");
	public static final LocalizedText txHigh = new LocalizedText("Tx High");
	public static final LocalizedText txHighLowIndicator = new LocalizedText("Tx High/Low indicator read from the ODU.");
	public static final LocalizedText txInsertionLoss = new LocalizedText("Tx Insertion Loss (dB)");
	public static final LocalizedText txLow = new LocalizedText("Tx Low");
	static {
		// Starts with a space. All three texts in this block are unkept.
		new LocalizedText(" Tx Minute Limit");
		new LocalizedText("Tx Octets");
		new LocalizedText("Tx Power");
	}
	public static final LocalizedText txPowerAcuAntennaPort = new LocalizedText("Tx Power at ACU Antenna Port (dBm):");
	public static final LocalizedText txPowerDbmColon = new LocalizedText("Tx Power (dBm):");
	public static final LocalizedText txRxSpacing = new LocalizedText("Tx/Rx Spacing");
	public static final LocalizedText txRxSpacingMhzColon = new LocalizedText("Tx/Rx Spacing (MHz):");
	static {
		// 'Type:' is built twice in this block, as two separate unkept objects.
		new LocalizedText("Type:");
		new LocalizedText("type");
		new LocalizedText("TYPE -");
		new LocalizedText("Type:");
	}
	/**
	 * Leading spaces indent these lines, and each ends with a newline. They are lines of one
	 * multi-line description kept as separate constants.
	 */
	public static final LocalizedText dropUntaggedDescription = new LocalizedText("        a) Drop Untagged - if set, all untagged or priority-tagged\n");
	public static final LocalizedText dropBadMacDescription = new LocalizedText("        b) Drop BadMac - if set, drop packets with zero source\n");
	public static final LocalizedText fcsCheckParenthesized = new LocalizedText(" (FCS) check.");
	public static final LocalizedText framesReceivedOnThisPortIndented = new LocalizedText("                           frames received on this port\n");
	public static final LocalizedText frameCheckSequenceParenthesized = new LocalizedText(" (Frame Check Sequence).");
	public static final LocalizedText frameCheckSequenceCheck = new LocalizedText("  Frame Check Sequence (FCS) check.");
	public static final LocalizedText maximum16Collisions = new LocalizedText(" (maximum 16 collisions per each frame), late collision or frame aging.");
	public static final LocalizedText orDestinationMacAddressIndented = new LocalizedText("                         or destination MAC address or\n");
	public static final LocalizedText multicastSourceMacAddressIndented = new LocalizedText("                         packets with multicast source MAC address.\n");
	/**
	 * Starts with a space and ends with a colon and a newline.
	 */
	public static final LocalizedText suchAs = new LocalizedText(" such as:\n");
	public static final LocalizedText willBeDroppedExceptBpdus = new LocalizedText("                           will be dropped (except BPDUs).\n");
	/**
	 * unableToFindExecutable ends with a period. The next text ends with ' -', so a name follows
	 * it.
	 */
	public static final LocalizedText unableToFindExecutable = new LocalizedText("Unable to find an executable.");
	public static final LocalizedText unableToFindExecutableToLaunch = new LocalizedText("Unable to find an executable to launch -");
	static {
		new LocalizedText("Unable to find startup.jar");
	}
	public static final LocalizedText unableToGetRequiredModels = new LocalizedText("Unable to get required models");
	public static final LocalizedText unableToLaunch = new LocalizedText("Unable to launch");
	static {
		new LocalizedText("Unable to login to radio. Please try again.");
	}
	/**
	 * Has a newline in the middle, so the error message starts on a second line.
	 */
	public static final LocalizedText unableToOpenSoftwarePack = new LocalizedText("Unable to open software pack.\nError Message:");
	/**
	 * Ends with an open quote.
	 */
	public static final LocalizedText unableToOpenSelectedFile = new LocalizedText("Unable to open the selected file: '");
	public static final LocalizedText unableToRetrieveReportFile = new LocalizedText("Unable to retrieve report file from the node.");
	public static final LocalizedText unableToSaveHelpdeskDataFile = new LocalizedText("Unable to save Helpdesk Data File.");
	public static final LocalizedText unableToSaveInfoWhileLaunching = new LocalizedText("Unable to save information while launching");
	static {
		new LocalizedText("Unable to set password. Please try again.");
	}
	public static final LocalizedText unavailable = new LocalizedText("Unavailable");
	public static final LocalizedText unavailableSeconds = new LocalizedText("Unavailable Seconds");
	static {
		new LocalizedText("Uncheck to exclude the component from the operation");
	}
	public static final LocalizedText undoFailed = new LocalizedText("Undo failed");
	public static final LocalizedText unexpected = new LocalizedText("Unexpected");
	public static final LocalizedText unexpectedErrorDetectedFor = new LocalizedText("Unexpected error detected for");
	public static final LocalizedText unexpectedEvent = new LocalizedText("Unexpected event -");
	public static final LocalizedText unexpectedTransactionProblems = new LocalizedText("Unexpected problems occurred during the terminal transaction:");
	public static final LocalizedText unexpectedRow = new LocalizedText("unexpected row");
	public static final LocalizedText unhandledSwpackException = new LocalizedText("Unhandled exception in processing the .swpack files");
	public static final LocalizedText units = new LocalizedText("units");
	public static final LocalizedText unitExpansionCapability = new LocalizedText("unit expansion capability");
	public static final LocalizedText unitExpansionMode = new LocalizedText("unit expansion mode");
	public static final LocalizedText unitProtectedLink = new LocalizedText("Unit Protected Link");
	public static final LocalizedText unitProtectedTributary = new LocalizedText("Unit Protected Tributary");
	public static final LocalizedText unitProtection = new LocalizedText("Unit Protection");
	public static final LocalizedText unitProtectionConfiguration = new LocalizedText("Unit Protection Configuration");
	public static final LocalizedText unitProtectionNotAvailable = new LocalizedText("Unit protection is not available.");
	public static final LocalizedText unitProtectionLock = new LocalizedText("Unit Protection Lock");
	/**
	 * Four Unknown forms: a one-slot template, one with an open parenthesis, the plain word, and
	 * all capitals. unknownAlt, unknownSeverity, unknownCapital and unknownTitle later repeat the
	 * plain word as more objects.
	 */
	public static final LocalizedText unknownFormat = new LocalizedText("Unknown {0}");
	public static final LocalizedText unknownOpenParen = new LocalizedText("Unknown (");
	public static final LocalizedText unknown = new LocalizedText("Unknown");
	public static final LocalizedText unknownUpper = new LocalizedText("UNKNOWN");
	public static final LocalizedText unknownAlarms = new LocalizedText("Unknown Alarms");
	static {
		new LocalizedText("Unknown Auxiliary");
	}
	public static final LocalizedText unknownBridgeId = new LocalizedText("Unknown Bridge ID!");
	public static final LocalizedText unknownCardType = new LocalizedText("Unknown Card Type");
	static {
		new LocalizedText("Unknown Component");
	}
	public static final LocalizedText unknownContext = new LocalizedText("Unknown context");
	public static final LocalizedText unknownErrorUpper = new LocalizedText("Unknown Error");
	/**
	 * Ends with '(#', so a number and a closing parenthesis come from other text.
	 */
	public static final LocalizedText unknownErrorNumber = new LocalizedText("Unknown error (#");
	/**
	 * Ends with an open parenthesis directly after the word.
	 */
	public static final LocalizedText unknownInterfaceOpenParen = new LocalizedText("Unknown Interface(");
	public static final LocalizedText unknownInterface = new LocalizedText("Unknown Interface");
	public static final LocalizedText unknownIpAddress = new LocalizedText("Unknown Ip Address");
	public static final LocalizedText unknownLink = new LocalizedText("Unknown Link");
	public static final LocalizedText unknownModule = new LocalizedText("Unknown module");
	static {
		new LocalizedText("Unknown NSM");
		new LocalizedText("Unknown (NULL)");
		new LocalizedText("Unknown Port");
	}
	/**
	 * Starts with ' - '.
	 */
	public static final LocalizedText unknownProblemReported = new LocalizedText(" - Unknown problem reported.");
	public static final LocalizedText unknownProtectedLink = new LocalizedText("Unknown Protected Link");
	static {
		new LocalizedText("Unknown Protected NSM");
		new LocalizedText("Unknown Protected Tributary");
		new LocalizedText("Unknown Protection");
		new LocalizedText("Unknown Ring");
		// The last text starts with a space and a lowercase word. Not kept.
		new LocalizedText(" unknown; set to defaults");
	}
	public static final LocalizedText unknownStatusUpper = new LocalizedText("Unknown Status");
	public static final LocalizedText unknownStatus = new LocalizedText("Unknown status");
	public static final LocalizedText unknownSwitch = new LocalizedText("Unknown switch");
	static {
		// Starts with ': '.
		new LocalizedText(": unknown transaction from source");
		new LocalizedText("Unknown Tributary");
	}
	/**
	 * Holds 'Unnamed', the same text as unnamed and unnamedAlt.
	 */
	public static final LocalizedText unnamedLabel = new LocalizedText("Unnamed");
	public static final LocalizedText unnamedAux = new LocalizedText("Unnamed AUX");
	public static final LocalizedText unnamedCircuit = new LocalizedText("Unnamed circuit");
	/**
	 * Starts with a space.
	 */
	public static final LocalizedText unsecuredPorts = new LocalizedText(" unsecured ports, such as telnet and ftp.");
	public static final LocalizedText unsupportedRingUnwrapMode = new LocalizedText("Unsupported ring unwrap mode detected. Changed to defaults.");
	public static final LocalizedText unsupportedRingWrapMode = new LocalizedText("Unsupported ring wrap mode detected. Changed to defaults.");
	public static final LocalizedText untaggedFramesTaggedWithPortVlanId = new LocalizedText("Untagged frames are tagged with the port VLAN ID.");
	public static final LocalizedText untagFirstLayer = new LocalizedText("Untag First Layer");
	public static final LocalizedText untagVlanId = new LocalizedText("Untag VLAN ID");
	public static final LocalizedText unused = new LocalizedText("Unused");
	public static final LocalizedText unwrapCriteriaColon = new LocalizedText("Unwrap Criteria:");
	public static final LocalizedText unwrapTimingColon = new LocalizedText("Unwrap Timing:");
	/**
	 * 'Un-locked' is hyphenated. unLocked near the end holds 'Unlocked' without the hyphen.
	 */
	public static final LocalizedText unlocked = new LocalizedText("Un-locked");
	static {
		// Both begin with method-call text. Neither is kept.
		new LocalizedText(".updateAvailability() local:");
		new LocalizedText("updateEvents() updating index");
	}
	/**
	 * Starts with a space and ends with '...'. versionRequired later has the same shape.
	 */
	public static final LocalizedText updateRequired = new LocalizedText(" update required...");
	public static final LocalizedText updatingToVersion = new LocalizedText("Updating to version");
	public static final LocalizedText upgradeSoftware = new LocalizedText("Upgrade software");
	/**
	 * Same text as RELOAD_SOFTWARE near the end. reloadSoftwarePack earlier adds ' pack' in lower
	 * case.
	 */
	public static final LocalizedText reloadSoftware = new LocalizedText("Reload software");
	public static final LocalizedText uploadAborted = new LocalizedText("Upload aborted:");
	public static final LocalizedText uploadCanceled = new LocalizedText("Upload Canceled.");
	public static final LocalizedText uploadComplete = new LocalizedText("Upload Complete");
	public static final LocalizedText uploadError = new LocalizedText("Upload Error");
	public static final LocalizedText uploadFinished = new LocalizedText("Upload Finished.");
	static {
		new LocalizedText("Upload Software");
	}
	public static final LocalizedText up = new LocalizedText("Up");
	public static final LocalizedText down = new LocalizedText("Down");
	public static final LocalizedText lowerLayerDown = new LocalizedText("Lower Layer Down");
	/**
	 * upTo and upToAlt hold the same text as two objects.
	 */
	public static final LocalizedText upTo = new LocalizedText("Up to");
	public static final LocalizedText upToAlt = new LocalizedText("Up to");
	/**
	 * 'us' is kept in lower case. 'Us' in the next block is not kept.
	 */
	public static final LocalizedText usLower = new LocalizedText("us");
	static {
		new LocalizedText("Us");
	}
	public static final LocalizedText use = new LocalizedText("Use");
	public static final LocalizedText used = new LocalizedText("Used");
	/**
	 * The '?%' is literal text, not a slot.
	 */
	public static final LocalizedText usedBufferUnknown = new LocalizedText("Used Buffer: ?%");
	public static final LocalizedText usedBufferColon = new LocalizedText("Used Buffer:");
	public static final LocalizedText busMbps = new LocalizedText("Bus Mbps");
	public static final LocalizedText dppMbps = new LocalizedText("DPP Mbps");
	public static final LocalizedText usedCapacity = new LocalizedText("Used Capacity");
	/**
	 * The username rules appear again near the end, as usernamesRule4To32 and usernamesRuleMax,
	 * with different wording. Each is its own constant.
	 */
	public static final LocalizedText usernameRules = new LocalizedText("Usernames must be between 4 and 32 characters in length and be comprised of alpha-numeric symbols.");
	/**
	 * One {0} slot for the upper length limit.
	 */
	public static final LocalizedText usernameLengthFormat = new LocalizedText("Usernames must be between 1 and {0} characters in length.");
	public static final LocalizedText usernamesNoRepeat = new LocalizedText("New usernames may not be a repeat of previously used names.");
	public static final LocalizedText userDefined = new LocalizedText("User defined");
	public static final LocalizedText userInformation = new LocalizedText("User Information");
	public static final LocalizedText userManagement = new LocalizedText("User Management");
	public static final LocalizedText userName = new LocalizedText("User name");
	public static final LocalizedText userTypeColon = new LocalizedText("User Type:");
	public static final LocalizedText useAtpcColon = new LocalizedText("Use ATPC:");
	public static final LocalizedText useHighPowerLicence = new LocalizedText("Use High Power Licence");
	public static final LocalizedText useDetectedForAll = new LocalizedText("Use detected for all");
	public static final LocalizedText useDoesNotSupportAutoVersion = new LocalizedText("use does not support Auto-version.\n");
	public static final LocalizedText useFakeObjects = new LocalizedText("Use Fake Objects...");
	public static final LocalizedText useInterfaceAddressing = new LocalizedText("Use Interface Addressing (Advanced)");
	/**
	 * The '(512Kbps)' is literal. useRsoh below has '(192Kbps)'.
	 */
	public static final LocalizedText useMsoh = new LocalizedText("Use MSOH (512Kbps)");
	static {
		new LocalizedText("Use Multiplexer Section Overhead (512Kbps)");
		new LocalizedText("Use Regenerator Section Overhead (192Kbps)");
	}
	public static final LocalizedText useRsoh = new LocalizedText("Use RSOH (192Kbps)");
	/**
	 * The newline splits the label in two.
	 */
	public static final LocalizedText useSeverityThreshold = new LocalizedText("Use Severity\nThreshold");
	public static final LocalizedText useSingleIpAddress = new LocalizedText("Use Single IP Address");
	public static final LocalizedText usingPort = new LocalizedText("using port");
	public static final LocalizedText usingSeverityThreshold = new LocalizedText("Using Severity Threshold");
	static {
		// Starts and ends with a quote.
		new LocalizedText("' using strategy '");
	}
	/**
	 * usingSubstituteVersion and usingSubstituteVersionNotice share their opening. The second adds
	 * a period and two newlines.
	 */
	public static final LocalizedText usingSubstituteVersion = new LocalizedText(". Using substitute version");
	public static final LocalizedText usingSubstituteVersionNotice = new LocalizedText(". Using substitute version.\n\n");
	public static final LocalizedText usingThisVersionNotRecommended = new LocalizedText("Using this version of software is not recommended and you should not attempt it unless instructed to do so by");
	static {
		new LocalizedText("0900 555-0199");
	}
	public static final LocalizedText zeroDays = new LocalizedText("0 days");
	static {
		new LocalizedText("0 seconds");
	}
	/**
	 * The 2500 Mbps Half form is built below but not kept, while Auto and Full are. The 1000 Mbps
	 * group keeps all three.
	 */
	public static final LocalizedText speed2500Auto = new LocalizedText("2500 Mbps - Auto");
	public static final LocalizedText speed2500Full = new LocalizedText("2500 Mbps - Full");
	static {
		new LocalizedText("2500 Mbps - Half");
	}
	public static final LocalizedText speed1000Auto = new LocalizedText("1000 Mbps - Auto");
	public static final LocalizedText speed1000Full = new LocalizedText("1000 Mbps - Full");
	public static final LocalizedText speed1000Half = new LocalizedText("1000 Mbps - Half");
	public static final LocalizedText speed100Full = new LocalizedText("100 Mbps - Full");
	public static final LocalizedText speed100Half = new LocalizedText("100 Mbps - Half");
	/**
	 * The impedance labels, 50, 75, 100 and 120 ohm, are separate constants declared at different
	 * places in this run.
	 */
	public static final LocalizedText ohm100 = new LocalizedText("100 ohm");
	public static final LocalizedText speed10Full = new LocalizedText("10 Mbps - Full");
	public static final LocalizedText speed10Half = new LocalizedText("10 Mbps - Half");
	public static final LocalizedText autoSpeed1000Auto = new LocalizedText("AUTO/1000 Mbps - Auto");
	public static final LocalizedText ohm120 = new LocalizedText("120 ohm");
	static {
		// The numbered step texts are unkept. The second one ends with a colon.
		new LocalizedText("(1) Save the verification code to a file");
	}
	public static final LocalizedText oneSecRemaining = new LocalizedText("1 sec remaining");
	public static final LocalizedText radioTime24Hr = new LocalizedText("(24 hr. radio time)");
	static {
		new LocalizedText("(2) Select a file containing the reset key or manually enter the key below:");
	}
	/**
	 * The same '-48V ODU Supply' text as minus48vOduSupply near the end.
	 */
	public static final LocalizedText oduSupply48V = new LocalizedText("-48V ODU Supply");
	public static final LocalizedText ohm50 = new LocalizedText("50 ohm");
	public static final LocalizedText ohm75 = new LocalizedText("75 ohm");
	public static final LocalizedText valid = new LocalizedText("valid");
	public static final LocalizedText validFrameMultipleCollisions = new LocalizedText("Valid frame transmitted on the half-duplex link that encountered more than one collision.");
	public static final LocalizedText validFrameDeferred = new LocalizedText("Valid frame transmitted on the half-duplex link with no collision, but where the frame transmission was delayed due to media being busy.");
	public static final LocalizedText validPortsColon = new LocalizedText("Valid ports:");
	static {
		new LocalizedText("value");
	}
	/**
	 * Starts with a space and ends with a colon.
	 */
	public static final LocalizedText valuePaddedColon = new LocalizedText(" value:");
	public static final LocalizedText valuesColon = new LocalizedText("Values:");
	static {
		new LocalizedText("Values");
		// The second text ends with an open parenthesis. The third completes the same phrase with
		// 'false)'.
		new LocalizedText("Value not supported (");
		new LocalizedText("Value not supported (false)");
	}
	/**
	 * version and versionAlt both hold 'Version'. versionLower is the lowercase form.
	 */
	public static final LocalizedText version = new LocalizedText("Version");
	public static final LocalizedText versionLower = new LocalizedText("version");
	/**
	 * Starts with ' - ' and ends with a colon.
	 */
	public static final LocalizedText versionDashColon = new LocalizedText(" - Version:");
	public static final LocalizedText versionAlt = new LocalizedText("Version");
	public static final LocalizedText versionRequired = new LocalizedText(" version required...");
	public static final LocalizedText vertical = new LocalizedText("Vertical");
	public static final LocalizedText view = new LocalizedText("view");
	public static final LocalizedText loadingDataPleaseWait = new LocalizedText("Loading data, please wait...");
	public static final LocalizedText virtualChannel = new LocalizedText("virtual channel");
	static {
		new LocalizedText("visible");
	}
	public static final LocalizedText vlanBridgingModeAware = new LocalizedText("Vlan Bridging Mode Aware");
	public static final LocalizedText vlanId = new LocalizedText("VLAN ID");
	public static final LocalizedText vlanMembership = new LocalizedText("VLAN Membership");
	public static final LocalizedText vlan = new LocalizedText("VLAN");
	static {
		new LocalizedText("Vlan Membership");
	}
	public static final LocalizedText vlanMode = new LocalizedText("VLAN Mode");
	/**
	 * Ends with an open quote. Just below, vlan and vlanAlt hold the same 'VLAN' text twice, and
	 * vlanColumn near the end is a third object.
	 */
	public static final LocalizedText vlanModeQuote = new LocalizedText("VLAN Mode '");
	public static final LocalizedText vlanAlt = new LocalizedText("VLAN");
	public static final LocalizedText vmExists = new LocalizedText("VM exists");
	public static final LocalizedText v24MaintenancePppPortEnabled = new LocalizedText("V.24 Maintenance PPP Port Enabled");
	public static final LocalizedText waitingForDependants = new LocalizedText("Waiting for dependants");
	public static final LocalizedText waitingForOdu = new LocalizedText("Waiting for ODU ...");
	public static final LocalizedText waitingForRadioStartup = new LocalizedText("Waiting for radio to startup,");
	static {
		new LocalizedText("Waiting for switch:");
	}
	public static final LocalizedText waitingForOutdoorUnit = new LocalizedText("Waiting for the Outdoor Unit (ODU)");
	public static final LocalizedText waitDurationColon = new LocalizedText("Wait Duration:");
	public static final LocalizedText waitTimerColon = new LocalizedText("Wait Timer:");
	public static final LocalizedText wantedMbps = new LocalizedText("wanted mbps");
	public static final LocalizedText warningOduAlwaysReady = new LocalizedText("Warning ODU Always Ready in ON");
	/**
	 * Starts with a space.
	 */
	public static final LocalizedText outOfDateComponentWarning = new LocalizedText(" WARNING: someone is trying to get models from an out of date component.");
	static {
		new LocalizedText("Warning: URL Host:");
	}
	/**
	 * Starts with a space and ends with a colon. 'was' in the next block is unkept.
	 */
	public static final LocalizedText wasColon = new LocalizedText(" was:");
	static {
		new LocalizedText("was");
	}
	/**
	 * Starts with a closing quote and ends with an open one, so it sits between two quoted names.
	 */
	public static final LocalizedText mnemonicAlreadyInUse = new LocalizedText("' was already in use. New mnemonic is '");
	static {
		new LocalizedText(" was inconsistent.");
		new LocalizedText("was NOT");
	}
	/**
	 * Starts with a closing quote and ends with an open one.
	 */
	public static final LocalizedText wasReportedForObject = new LocalizedText("' was reported for object '");
	public static final LocalizedText wayside = new LocalizedText("wayside");
	public static final LocalizedText weighting = new LocalizedText("Weighting");
	/**
	 * west and westPadded differ by a leading space.
	 */
	public static final LocalizedText west = new LocalizedText("West");
	public static final LocalizedText westPadded = new LocalizedText(" West");
	public static final LocalizedText localPortColumn = new LocalizedText("Local Port");
	public static final LocalizedText noCapabilities = new LocalizedText("No capabilities available.");
	public static final LocalizedText noCapabilitiesUnsupported = new LocalizedText("No capabilities available. Unsupported capabilities are hidden.");
	public static final LocalizedText problemMayOccurBooting = new LocalizedText("This problem may occur while the terminal is booting. ");
	public static final LocalizedText ringSideOnlineCountdown = new LocalizedText("Time left until the ring side is online");
	public static final LocalizedText showUnsupportedPrefix = new LocalizedText("Show unsupported");
	public static final LocalizedText westPartnerColon = new LocalizedText("West Partner:");
	static {
		new LocalizedText("We be secure");
	}
	public static final LocalizedText white = new LocalizedText("White");
	/**
	 * Ends mid-sentence after 'used', so its end comes from other text.
	 */
	public static final LocalizedText whiteLabelsDescription = new LocalizedText("White labels are used to identify sub-assemblies, but were also used");
	static {
		new LocalizedText(" who");
		new LocalizedText("WidgetUpdateHelper::updateListener done");
	}
	/**
	 * The four texts that follow each start with a space and continue a sentence begun by a name.
	 */
	public static final LocalizedText willAutoConnectProtectedComponent = new LocalizedText(" will automatically connect to the new protected component.");
	public static final LocalizedText willDownloadHelpdeskBeforeReset = new LocalizedText(" will automatically download and save the Helpdesk Data File before performing the reset.");
	public static final LocalizedText willBeAdjustedToMatch = new LocalizedText(" will be adjusted to match");
	public static final LocalizedText willBeDroppedAndCircuits = new LocalizedText(" will be dropped and circuits connected to");
	static {
		new LocalizedText("Windows");
	}
	public static final LocalizedText windowSize = new LocalizedText("Window Size");
	public static final LocalizedText windowSizeEllipsis = new LocalizedText("Window Size...");
	public static final LocalizedText withErrorStatusOf = new LocalizedText(", with and error status of");
	/**
	 * Starts with a space and an open parenthesis.
	 */
	public static final LocalizedText withJava = new LocalizedText(" (with Java");
	static {
		// Three unkept fragments that each start with a space or a comma.
		new LocalizedText(" (with listeners");
		new LocalizedText(", with listeners");
		new LocalizedText(" with serial #");
	}
	public static final LocalizedText wmtFinderListen = new LocalizedText("WmtFinder listen");
	public static final LocalizedText wmtFinderSend = new LocalizedText("WmtFinder send");
	public static final LocalizedText workingEllipsis = new LocalizedText("Working...");
	public static final LocalizedText working = new LocalizedText("Working");
	public static final LocalizedText wrapCriteriaColon = new LocalizedText("Wrap Criteria:");
	static {
		new LocalizedText(": Write all changed models listener =");
	}
	public static final LocalizedText writeStarted = new LocalizedText("Write started.");
	public static final LocalizedText writeTo = new LocalizedText("write to");
	static {
		new LocalizedText("Writing:");
		new LocalizedText(": writing model '");
		new LocalizedText("Writing out login string...");
	}
	public static final LocalizedText wrongEncoding = new LocalizedText("Wrong encoding");
	public static final LocalizedText wrongLength = new LocalizedText("Wrong length");
	public static final LocalizedText wrongType = new LocalizedText("Wrong Type");
	public static final LocalizedText wrongValue = new LocalizedText("Wrong value");
	static {
		new LocalizedText("Wrote");
		new LocalizedText("Wrote and read");
	}
	/**
	 * The XML-style texts below embed <option name=...> elements inside an <xml> root. The escaped
	 * double quotes in the source become plain quotes in the text.
	 */
	public static final LocalizedText bothTxLockedOnlineXml = new LocalizedText("<xml>Both the primary Tx and secondary Tx are <option name=\"txOnlineLock\">locked </option>online.</xml>");
	public static final LocalizedText primaryRxOnlineXml = new LocalizedText("<xml>The primary Rx is online (writing to bus)</xml>");
	/**
	 * The option names rxOnlineLock and rxSourceLock are spelled the same as fields earlier in
	 * this class. Nothing in this class links the two.
	 */
	public static final LocalizedText primaryRxLockedPrimaryOduXml = new LocalizedText("<xml>The primary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving data from the primary ODU.</xml>");
	public static final LocalizedText primaryRxLockedSecondaryOduXml = new LocalizedText("<xml>The primary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving data from the secondary ODU.</xml>");
	public static final LocalizedText primaryRxLockedEitherOduXml = new LocalizedText("<xml>The primary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving from either the primary or secondary ODU.</xml>");
	public static final LocalizedText primaryTxLockedOnlineXml = new LocalizedText("<xml>The primary Tx is <option name=\"txOnlineLock\">locked </option>online.</xml>");
	public static final LocalizedText secondaryRxOnlineXml = new LocalizedText("<xml>The secondary Rx is online (writing to bus)</xml>");
	public static final LocalizedText secondaryRxLockedPrimaryOduXml = new LocalizedText("<xml>The secondary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving data from the primary ODU.</xml>");
	public static final LocalizedText secondaryRxLockedSecondaryOduXml = new LocalizedText("<xml>The secondary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving data from the secondary ODU.</xml>");
	public static final LocalizedText secondaryRxLockedEitherOduXml = new LocalizedText("<xml>The secondary Rx is <option name=\"rxOnlineLock\">locked </option>online (writing to bus) and is <option name=\"rxSourceLock\">locked to </option>receiving from either the primary or secondary ODU.</xml>");
	public static final LocalizedText secondaryTxLockedOnlineXml = new LocalizedText("<xml>The secondary Tx is <option name=\"txOnlineLock\">locked </option>online.</xml>");
	public static final LocalizedText xp4MtuEnabled = new LocalizedText("Xp4 MTU Enabled");
	public static final LocalizedText xpolDiscrimination = new LocalizedText("XPOL Discrimination");
	/**
	 * year, yearPadded and yearsPadded vary in leading space and plural. years near the end is a
	 * fourth form.
	 */
	public static final LocalizedText year = new LocalizedText("year");
	/**
	 * Starts with '- ' and ends with '='.
	 */
	public static final LocalizedText yearEquals = new LocalizedText("- year =");
	public static final LocalizedText yearPadded = new LocalizedText(" year");
	public static final LocalizedText yearsPadded = new LocalizedText(" years");
	public static final LocalizedText yellowAction = new LocalizedText("Yellow Action");
	public static final LocalizedText yellowRemark = new LocalizedText("Yellow Remark");
	public static final LocalizedText redRemark = new LocalizedText("Red Remark");
	public static final LocalizedText yellowLabelsDescription = new LocalizedText("Yellow labels are used to identify the authoritative part number,");
	/**
	 * 'yes' is kept in lowercase. 'YES' in the next block is not.
	 */
	public static final LocalizedText yes = new LocalizedText("yes");
	static {
		new LocalizedText("YES");
	}
	/**
	 * Ends with two newlines.
	 */
	public static final LocalizedText softwareDowngradeWarning = new LocalizedText("You are performing a software downgrade.\n\n");
	static {
		new LocalizedText("You cannot connect to modules that have an Auxiliary circuit to connected to port 1.");
	}
	public static final LocalizedText undoClearWithRecover = new LocalizedText("You can undo the clear by selecting the recover button.");
	static {
		new LocalizedText("You do not currently have the proper permissions to view this page.");
		new LocalizedText("You have reached the maximum number of users for this system.");
	}
	public static final LocalizedText mayCancelDuringDownload = new LocalizedText("You may cancel the process during the download.");
	public static final LocalizedText mayChangeInPreferences = new LocalizedText("You may change this setting in the Edit>Preferences page.");
	public static final LocalizedText mayEnterUpTo = new LocalizedText("You may enter up to");
	static {
		new LocalizedText("You must provide the password you used to login to change your password");
		new LocalizedText("You will be required to provide this password when restoring<br>");
	}
	public static final LocalizedText restoreEllipsis = new LocalizedText("Restore...");
	public static final LocalizedText protectableSystemComponents = new LocalizedText("Protectable System Components:");
	public static final LocalizedText unknownAlt = new LocalizedText("Unknown");
	/**
	 * A newline splits each of these two labels over two lines.
	 */
	public static final LocalizedText relayOutput = new LocalizedText("Relay\nOutput");
	public static final LocalizedText severityThresholds = new LocalizedText("Severity\nThresholds");
	public static final LocalizedText quickReset = new LocalizedText("Quick Reset (smaller Helpdesk Data file, reduced technical support) ");
	public static final LocalizedText synchronization = new LocalizedText("Synchronization");
	public static final LocalizedText txMute = new LocalizedText("TX Mute");
	public static final LocalizedText digitalLoopback = new LocalizedText("Digital Loopback");
	public static final LocalizedText oduXpdMeasurementMode = new LocalizedText("ODU XPD Measurement Mode");
	public static final LocalizedText rfFaultLoopback = new LocalizedText("RF Fault Loopback");
	/**
	 * slashFormat and slashXFormat near the end share the text '{0}/{1}'. slashSpacedFormat adds
	 * spaces around the slash.
	 */
	public static final LocalizedText slashFormat = new LocalizedText("{0}/{1}");
	/**
	 * Three slots: {0} and {1} on either side of a slash, then a literal x and {2}.
	 */
	public static final LocalizedText slashTimesFormat = new LocalizedText("{0}/{1}x{2}");
	/**
	 * A literal x followed by one slot.
	 */
	public static final LocalizedText timesFormat = new LocalizedText("x{0}");
	/**
	 * One slot after 'Unknown Connectable '.
	 */
	public static final LocalizedText unknownConnectableFormat = new LocalizedText("Unknown Connectable {0}");
	public static final LocalizedText stop = new LocalizedText("stop");
	public static final LocalizedText nameTitle = new LocalizedText("Name");
	public static final LocalizedText recommended = new LocalizedText("Recommended");
	public static final LocalizedText remotePeer = new LocalizedText("Remote Peer");
	public static final LocalizedText nested = new LocalizedText("Nested");
	public static final LocalizedText qos = new LocalizedText("QoS");
	public static final LocalizedText snmpModeVersion = new LocalizedText("SNMP Mode/Version");
	static {
		new LocalizedText("Username");
	}
	public static final LocalizedText providerTag = new LocalizedText("Provider Tag");
	static {
		// 'Shaped' is built here and dropped. shaped later keeps the same text as a different
		// object.
		new LocalizedText("Shaped");
		new LocalizedText("Only Untagged");
		new LocalizedText("Only Tagged");
		new LocalizedText("Untagged");
	}
	public static final LocalizedText tribNumber = new LocalizedText("Trib #");
	public static final LocalizedText warning = new LocalizedText("Warning");
	public static final LocalizedText unknownSeverity = new LocalizedText("Unknown");
	static {
		new LocalizedText("single-rate-three-color-marker");
		new LocalizedText("two-rate-three-color-marker");
	}
	public static final LocalizedText onlySupportedCrossConnectAdvanced = new LocalizedText("Only Supported when Cross Connect is in Advanced Mode");
	public static final LocalizedText out = new LocalizedText("Out");
	static {
		// Each of the three has one {0} slot. None is kept.
		new LocalizedText("Protected RACs detected on ports: {0}");
		new LocalizedText("No protected RACs detected on ports: {0}");
		new LocalizedText("Protect Ports {0}");
	}
	public static final LocalizedText portDefaultMultiline = new LocalizedText("Port\nDefault");
	public static final LocalizedText policer = new LocalizedText("Policer");
	public static final LocalizedText limitEgressMbps = new LocalizedText("Limit Egress\nMbps");
	public static final LocalizedText synchronizationSource = new LocalizedText("Synchronization Source");
	public static final LocalizedText ssm = new LocalizedText("SSM");
	/**
	 * One slot before ' SFP'.
	 */
	public static final LocalizedText sfpFormat = new LocalizedText("{0} SFP");
	/**
	 * One slot inside single quotes. notValidRangeFormat near the end has the same text plus a
	 * period.
	 */
	public static final LocalizedText notValidRange = new LocalizedText("'{0}' is not a valid range");
	public static final LocalizedText shaped = new LocalizedText("Shaped");
	/**
	 * Four slots: {0} and {2} come before '+', and {1} and {3} come before 'E1'. withArgs can bind
	 * all four ahead of time.
	 */
	public static final LocalizedText e1CapacityFormat = new LocalizedText("({0}+{1}E1 / {2}x+{3}E1)");
	public static final LocalizedText portDefaultTable = new LocalizedText("Port Default Table");
	public static final LocalizedText sourceLabel = new LocalizedText("Source");
	static {
		new LocalizedText("Primary Source");
	}
	public static final LocalizedText secondarySource = new LocalizedText("Secondary Source");
	/**
	 * The four egress texts each have one {0} slot for the queue and end with a period and a
	 * space.
	 */
	public static final LocalizedText egressFramesDropped = new LocalizedText("The number of frames dropped from egress priority queue {0}. ");
	public static final LocalizedText egressOctetsDropped = new LocalizedText("The number of octets dropped from egress priority queue {0}. ");
	public static final LocalizedText egressOctetsPassed = new LocalizedText("The number of octets passed from egress priority queue {0}. ");
	public static final LocalizedText egressFramesPassed = new LocalizedText("The number of frames passed from egress priority queue {0}. ");
	public static final LocalizedText usageAutoSet = new LocalizedText("Usage is auto-set after a circuit is connected");
	public static final LocalizedText outExcessiveCollision = new LocalizedText("Out Excessive Collision");
	/**
	 * Both start with a comma and no space.
	 */
	public static final LocalizedText primaryTxMuteComma = new LocalizedText(",Primary Tx Mute");
	public static final LocalizedText secondaryTxMuteComma = new LocalizedText(",Secondary Tx Mute");
	public static final LocalizedText portGroup = new LocalizedText("Port Group");
	public static final LocalizedText ethernetProtectionPort = new LocalizedText("Ethernet Protection Port");
	/**
	 * The newline splits the label over two lines.
	 */
	public static final LocalizedText loopbackDuration = new LocalizedText("Loopback\nDuration");
	static {
		new LocalizedText("Pre Login");
		new LocalizedText("Post Login");
	}
	/**
	 * Wrapped in <html> tags with a <br> inside. The markup reaches LocalizedStrings as plain
	 * characters.
	 */
	public static final LocalizedText changingChannelsPacketBufferWarning = new LocalizedText("<html>Changing the number of channels in use when Extended Packet Buffer <br> is enabled,will cause a traffic outage of approximately 20 seconds.</html>");
	public static final LocalizedText artMode = new LocalizedText("ART Mode");
	public static final LocalizedText artOutput = new LocalizedText("ART Output");
	public static final LocalizedText artSource = new LocalizedText("ART Source");
	public static final LocalizedText slashSpacedFormat = new LocalizedText("{0} / {1}");
	public static final LocalizedText artTxSyncNotSupported = new LocalizedText("ART Tx Sync Source not supported with this Bandwidth/Modulation");
	/**
	 * Two slots: the value first, then the membership.
	 */
	public static final LocalizedText notInVlanMembership = new LocalizedText("{0} is not in the vlan membership {1}");
	public static final LocalizedText portUsedForProtection = new LocalizedText("Port used for protection");
	public static final LocalizedText empty = new LocalizedText("");
	static {
		new LocalizedText("Ingress Mapping");
		new LocalizedText("Egress Mapping");
		new LocalizedText("VLAN Translation");
		new LocalizedText("Mapped Ports");
	}
	/**
	 * From here on the declared type is StringComposer, so only that interface's methods are
	 * visible through these fields.
	 */
	public static final StringComposer eastStatus = new LocalizedText("East Status");
	public static final StringComposer westStatus = new LocalizedText("West Status");
	public static final StringComposer clockwise = new LocalizedText("Clockwise");
	public static final StringComposer counterclockwise = new LocalizedText("Counterclockwise");
	/**
	 * The same 'Online' text as online, which is declared as LocalizedText. The two fields differ
	 * in both object and declared type.
	 */
	public static final StringComposer onlineState = new LocalizedText("Online");
	public static final StringComposer offline = new LocalizedText("Offline");
	/**
	 * The same 'KEY' text as keyUpper later, which is declared as LocalizedText.
	 */
	public static final StringComposer key = new LocalizedText("KEY");
	public static final StringComposer primaryRing = new LocalizedText("Primary Ring");
	public static final StringComposer secondaryRing = new LocalizedText("Secondary Ring");
	/**
	 * One {0} slot for the number of Mbps.
	 */
	public static final StringComposer usesMbpsOfBus = new LocalizedText("Uses {0} Mbps of the bus");
	public static final StringComposer circuitsNotLicensed = new LocalizedText("Circuits not Licensed");
	static {
		new LocalizedText("Off");
	}
	public static final StringComposer value = new LocalizedText("Value");
	static {
		new LocalizedText("PRBS Controls");
	}
	public static final StringComposer txOnlineColon = new LocalizedText("Tx Online:");
	public static final StringComposer rxOnlineColon = new LocalizedText("Rx Online:");
	public static final StringComposer prbsAlreadyEnabled = new LocalizedText("Prbs Already Enabled");
	/**
	 * Plain text, a newline, and then HTML with a <sup> element follow one another in one base.
	 */
	public static final StringComposer prbsTestHtml = new LocalizedText("PRBS Test\n(2<html style=\"font-size:8px\"><sup>15</sup>-1)</html>");
	public static final StringComposer autoAssign = new LocalizedText("Auto Assign");
	public static final StringComposer licensedCircuits = new LocalizedText("Licensed Circuits");
	public static final StringComposer licensedDppCapacity = new LocalizedText("Licensed DPP Capacity");
	public static final StringComposer unlicensedDppCapacity = new LocalizedText("Unlicensed DPP Capacity");
	public static final StringComposer unlicensedCircuits = new LocalizedText("Unlicensed Circuits");
	public static final StringComposer excessAllocation = new LocalizedText("Excess Allocation");
	public static final StringComposer lessThanBus = new LocalizedText("Less than Bus");
	public static final StringComposer totalAllocation = new LocalizedText("Total Allocation");
	public static final StringComposer licenseAllocated = new LocalizedText("License Allocated");
	static {
		new LocalizedText("License Type");
		new LocalizedText("Node Based License");
	}
	public static final StringComposer allocationSummary = new LocalizedText("Allocation Summary");
	/**
	 * Holds a literal <br> between the two words.
	 */
	public static final StringComposer noCircuitsConnected = new LocalizedText("No Circuits<br>Connected");
	public static final StringComposer frontPanelEthernet = new LocalizedText("Front Panel Ethernet");
	static {
		new LocalizedText("Front Panel TDM");
	}
	public static final StringComposer mlpppBundle = new LocalizedText("MLPPP Bundle");
	public static final StringComposer trib = new LocalizedText("Trib");
	public static final StringComposer seconds = new LocalizedText("Seconds");
	public static final StringComposer milliseconds = new LocalizedText("Milliseconds");
	public static final StringComposer bundleName = new LocalizedText("Bundle Name");
	public static final StringComposer inFrames = new LocalizedText("In Frames");
	public static final StringComposer inFrameErrors = new LocalizedText("In Frame Errors");
	public static final StringComposer outFrames = new LocalizedText("Out Frames");
	static {
		new LocalizedText("Timestamp");
	}
	public static final StringComposer inE1CrcErrors = new LocalizedText("In E1 CRC Errors");
	public static final StringComposer elapsedSeconds = new LocalizedText("Elapsed Seconds");
	static {
		new LocalizedText("VID must be Unigue");
	}
	public static final StringComposer noMlpppBundles = new LocalizedText("There are no MLPPP bundles");
	public static final StringComposer noMlpppBundlesWithIp = new LocalizedText("There are no MLPPP bundles with assigned IP Addresses");
	public static final StringComposer transmitKeyId = new LocalizedText("Transmit Key ID");
	/**
	 * The upper-case names that start here are ordinary instances like all the rest. The case of a
	 * name says nothing about its text.
	 */
	public static final LocalizedText CLOSE = new LocalizedText("Close");
	public static final LocalizedText CONFIRM_BUTTON = new LocalizedText("Confirm");
	public static final LocalizedText FPGA_UNAVAILABLE = new LocalizedText("FPGA unavailable");
	public static final LocalizedText HISTORY = new LocalizedText("History");
	public static final LocalizedText INSUFFICIENT_FLASH_CARD_SPACE = new LocalizedText("Insufficient flash card space");
	public static final LocalizedText INVALID_SOFTWARE = new LocalizedText("Invalid software");
	public static final LocalizedText LINKS_TAB = new LocalizedText("Links");
	/**
	 * Starts with a space, so it follows a number.
	 */
	public static final LocalizedText MEMORY_UNIT = new LocalizedText(" MB");
	public static final LocalizedText PANEL_TAB = new LocalizedText("Panel");
	public static final LocalizedText PLUGIN_TAB = new LocalizedText("Plug-ins");
	/**
	 * Same text as reloadSoftware earlier.
	 */
	public static final LocalizedText RELOAD_SOFTWARE = new LocalizedText("Reload software");
	public static final LocalizedText RESET = new LocalizedText("Reset");
	/**
	 * The same 'Restart' text as restart and the unkept object built before it.
	 */
	public static final LocalizedText RESTART = new LocalizedText("Restart");
	/**
	 * RESTART_MESSAGE_MIDDLE starts with a space and ends with a period, while RESTART_MESSAGE_END
	 * starts with a comma.
	 */
	public static final LocalizedText RESTART_MESSAGE_END = new LocalizedText(", will now restart.");
	public static final LocalizedText RESTART_MESSAGE_MIDDLE = new LocalizedText(" must be restarted before the changes take effect.");
	public static final LocalizedText TODAY = new LocalizedText("Today");
	public static final LocalizedText TODAY_TOOLTIP = new LocalizedText("Go to today's date");
	public static final LocalizedText WET_LABEL = new LocalizedText(" (wet)");
	public static final LocalizedText activationAction = new LocalizedText("Activate");
	public static final LocalizedText activationHeading = new LocalizedText("License Activation");
	public static final LocalizedText activityColumnTitle = new LocalizedText("Activity");
	/**
	 * The text is a sentence describing the terminal's IP address, not an address value.
	 */
	public static final LocalizedText address = new LocalizedText("The IP address of the terminal");
	/**
	 * Both address pieces start with a space, so each follows other text.
	 */
	public static final LocalizedText addressSettingDescriptionEnd = new LocalizedText(" between the source and destination");
	public static final LocalizedText addressSettingDescriptionMiddle = new LocalizedText(" used to select the clock source by its");
	public static final LocalizedText addressTab = new LocalizedText("Address");
	public static final LocalizedText adminStateColumn = new LocalizedText("Admin State");
	public static final LocalizedText advancedDiagnosticsOption = new LocalizedText("Show advanced diagnostics");
	public static final LocalizedText aisInsertion = new LocalizedText("AIS Insertion");
	public static final LocalizedText alignmentCountLabel = new LocalizedText("Alignment Errors");
	public static final LocalizedText alternatePartnerLabel = new LocalizedText("Alternate Partner:");
	public static final LocalizedText asBuiltReport = new LocalizedText("As Built Report");
	public static final LocalizedText autoMbps1000Auto = new LocalizedText("Auto (1000 Mbps Auto)");
	public static final LocalizedText auxParity1Label = new LocalizedText("Aux Parity 1");
	public static final LocalizedText auxParity2Label = new LocalizedText("Aux Parity 2");
	public static final LocalizedText auxParity5Label = new LocalizedText("Aux Parity 5");
	public static final LocalizedText backupFileTitle = new LocalizedText("Select Backup File");
	public static final LocalizedText broadcastCountDescription = new LocalizedText("Total number of good frames transmitted with a broadcast destination address.");
	public static final LocalizedText broadcastCountLabel = new LocalizedText("Out Broadcast Frames");
	public static final LocalizedText broadcastFramesReceived = new LocalizedText("Total number of good frames received with a broadcast destination address.");
	public static final LocalizedText bufferUnderrunInstances = new LocalizedText("Number of instances of transmit buffer underrun.");
	public static final LocalizedText busDataLabel = new LocalizedText("Bus Data");
	/**
	 * The seven categorizer lines each start with a space. Joined from Line1 to Line7 they form
	 * one sentence that ends with 'or could not be queued.'
	 */
	public static final LocalizedText categorizerDropsLine1 = new LocalizedText(" This includes frames dropped because");
	public static final LocalizedText categorizerDropsLine2 = new LocalizedText(" they matched a drop rule,");
	public static final LocalizedText categorizerDropsLine3 = new LocalizedText(" had an unknown VLAN ID,");
	public static final LocalizedText categorizerDropsLine4 = new LocalizedText(" had a source address that is not allowed,");
	public static final LocalizedText categorizerDropsLine5 = new LocalizedText(" were addressed to a blocked port,");
	public static final LocalizedText categorizerDropsLine6 = new LocalizedText(" exceeded the policer rate");
	public static final LocalizedText categorizerDropsLine7 = new LocalizedText(" or could not be queued.");
	public static final LocalizedText categoryButton = new LocalizedText("Category");
	public static final LocalizedText causesIntro = new LocalizedText("Possible causes:");
	public static final LocalizedText changingChannelsPacketBuffer = new LocalizedText("Changing the number of channels resets the packet buffer.");
	/**
	 * Ends with a trailing space, so a channel number can follow directly.
	 */
	public static final LocalizedText channelPrefix = new LocalizedText("Channel ");
	/**
	 * One {0} slot for the channel.
	 */
	public static final LocalizedText channelSlotDescription = new LocalizedText("The slot that channel {0} uses.");
	public static final LocalizedText channelsTitle = new LocalizedText("Channels");
	public static final LocalizedText chooseRestoreFile = new LocalizedText("Choose File to Restore");
	public static final LocalizedText clearStoredButton = new LocalizedText("Clear Stored");
	public static final LocalizedText clearTooltip = new LocalizedText("Clear");
	public static final LocalizedText clickOkChangePassword = new LocalizedText("Click OK to change the password.");
	public static final LocalizedText clientVersion = new LocalizedText("Client version:");
	public static final LocalizedText collisionEventsSeen = new LocalizedText("Number of collision events seen.");
	public static final LocalizedText collisionsLabel = new LocalizedText("Collisions");
	public static final LocalizedText collisionsNote = new LocalizedText(" Collisions occur only in half duplex mode.");
	public static final LocalizedText columnCaption = new LocalizedText("Column");
	public static final LocalizedText commitNeutralDescription = new LocalizedText("Commit all changes to the terminal");
	public static final LocalizedText commitOffDescription = new LocalizedText("There are no changes to commit");
	public static final LocalizedText commitOnDescription = new LocalizedText("Commit the pending changes to the terminal");
	public static final LocalizedText connectDropPassthroughRingSize = new LocalizedText("Connect, drop or pass through circuits around the ring");
	public static final LocalizedText connectingLog = new LocalizedText(": connecting");
	public static final LocalizedText contextHelp = new LocalizedText("Context Help");
	public static final LocalizedText contextMenuText = new LocalizedText("Context Menu");
	public static final LocalizedText contextNameHeader = new LocalizedText("Name");
	public static final LocalizedText controlFailureDetail = new LocalizedText("The terminal did not accept the control request.");
	public static final LocalizedText controlFailureDetailSuffix = new LocalizedText(" Check the connection and try again.");
	public static final LocalizedText counterDescriptionStart = new LocalizedText("The number of");
	public static final LocalizedText crcErrorEvents = new LocalizedText("Number of frames received with CRC errors.");
	public static final LocalizedText dataCollectionInterrupted = new LocalizedText("Data collection was interrupted.");
	public static final LocalizedText defaultCustomName = new LocalizedText("Custom");
	public static final LocalizedText descriptionColumnTitle = new LocalizedText("Description");
	/**
	 * Holds a single quote character and nothing else.
	 */
	public static final LocalizedText descriptionPrefix = new LocalizedText("'");
	public static final LocalizedText destinationLabel = new LocalizedText(" destination");
	public static final LocalizedText digitalLoopbackLabel = new LocalizedText("Digital Loopback");
	public static final LocalizedText droppedExcessiveCollisionLabel = new LocalizedText("Dropped (Excessive Collision)");
	public static final LocalizedText droppedLackTransmitBufferLabel = new LocalizedText("Dropped (No Transmit Buffer)");
	/**
	 * Four slots in two slash pairs, Ethernet first and then TDM.
	 */
	public static final LocalizedText e1Format = new LocalizedText("Ethernet {0}/{1}, TDM {2}/{3}");
	public static final LocalizedText elapsedTimeSeconds = new LocalizedText("Elapsed time (seconds)");
	public static final LocalizedText emptyString = new LocalizedText("");
	public static final LocalizedText enableStateChanged = new LocalizedText("Enable state changed");
	public static final LocalizedText enabled = new LocalizedText("Enabled");
	public static final LocalizedText errorPrefix = new LocalizedText("Error:");
	public static final LocalizedText errorTitle = new LocalizedText("Error");
	public static final LocalizedText ethernetTdmLabel = new LocalizedText("Ethernet and TDM");
	public static final LocalizedText evaluationDescription = new LocalizedText("An evaluation license is in use.");
	public static final LocalizedText eventReportCode = new LocalizedText("EVT");
	public static final LocalizedText eventReportName = new LocalizedText("Event Report");
	public static final LocalizedText eventStatesLabel = new LocalizedText("Event States");
	public static final LocalizedText excessiveCollisionNote = new LocalizedText(" Excessive collisions occur only in half duplex mode.");
	/**
	 * Sets A, B and C each have one {0} slot for the queue.
	 */
	public static final LocalizedText extendedSetADescription = new LocalizedText("Extended statistics set A for queue {0}.");
	public static final LocalizedText extendedSetBDescription = new LocalizedText("Extended statistics set B for queue {0}.");
	public static final LocalizedText extendedSetCDescription = new LocalizedText("Extended statistics set C for queue {0}.");
	public static final LocalizedText failureDetectionLabel = new LocalizedText("Failure Detection:");
	public static final LocalizedText failureHeader = new LocalizedText("The following items failed:");
	/**
	 * Starts with a closing quote and ends with an open one, so it sits between two quoted names.
	 */
	public static final LocalizedText failureSeparator = new LocalizedText("' failed for '");
	public static final LocalizedText fcsCheck = new LocalizedText("Number of frames received with a valid frame check sequence.");
	public static final LocalizedText featureCriticalTroubleshooting = new LocalizedText(" This feature is critical for troubleshooting.");
	/**
	 * The whole text is one slot followed by a colon. If localize fills {0} with the first
	 * argument, format("Port") gives 'Port:'.
	 */
	public static final LocalizedText featureLabel = new LocalizedText("{0}:");
	public static final LocalizedText filterName = new LocalizedText("Filter:");
	public static final LocalizedText firstModuleText = new LocalizedText("First Module");
	public static final LocalizedText flagColumnTitle = new LocalizedText("Flag");
	public static final LocalizedText frameCheckSequence = new LocalizedText(" frame check sequence.");
	public static final LocalizedText frameLossSeconds = new LocalizedText("Frame Loss Seconds");
	/**
	 * The frame size pieces start with a space. Those that end in 'without' continue into further
	 * text.
	 */
	public static final LocalizedText frameSize1024To1522 = new LocalizedText(" 1024 and 1522 bytes long.");
	public static final LocalizedText frameSize1024ToMaxSize = new LocalizedText(" 1024 bytes and the maximum frame size");
	public static final LocalizedText frameSize128To255 = new LocalizedText(" 128 and 255 bytes long, without");
	public static final LocalizedText frameSize256To511 = new LocalizedText(" 256 and 511 bytes long, without");
	public static final LocalizedText frameSize512To1023 = new LocalizedText(" 512 and 1023 bytes long, without");
	public static final LocalizedText frameSize64 = new LocalizedText(" 64 bytes long.");
	public static final LocalizedText frameSize65To127 = new LocalizedText(" 65 and 127 bytes long, without");
	public static final LocalizedText framesDroppedExcessiveCollision = new LocalizedText("Number of frames dropped because of excessive collisions.");
	public static final LocalizedText framesTx1024MaxLabel = new LocalizedText("Out Frames 1024-Max");
	public static final LocalizedText framesTx128To255Label = new LocalizedText("Out Frames 128-255");
	public static final LocalizedText framesTx256To511Label = new LocalizedText("Out Frames 256-511");
	public static final LocalizedText framesTx512To1023Label = new LocalizedText("Out Frames 512-1023");
	public static final LocalizedText framesTx64Label = new LocalizedText("Out Frames 64");
	public static final LocalizedText framesTx65To127Label = new LocalizedText("Out Frames 65-127");
	public static final LocalizedText generalTab = new LocalizedText("General");
	/**
	 * headerPrefix ends with a space and headerSuffix starts with one, so a name goes between
	 * them.
	 */
	public static final LocalizedText headerPrefix = new LocalizedText("# ");
	public static final LocalizedText headerSuffix = new LocalizedText(" file");
	public static final LocalizedText helpButtonText = new LocalizedText("Help");
	public static final LocalizedText helpOutOfDateVersion = new LocalizedText("The help is for an out of date version.");
	public static final LocalizedText helpTooltipText = new LocalizedText("Show help for this alarm");
	public static final LocalizedText inFramesReceived = new LocalizedText("Total number of frames received.");
	public static final LocalizedText ingressEnabledColumn = new LocalizedText("Ingress Enabled");
	public static final LocalizedText inputTitle = new LocalizedText("Input");
	/**
	 * The interface rows are declared 11 to 18 first and then 2 to 9. Each number is its own
	 * constant.
	 */
	public static final LocalizedText interfaceRow11 = new LocalizedText("Interface 11");
	public static final LocalizedText interfaceRow12 = new LocalizedText("Interface 12");
	public static final LocalizedText interfaceRow13 = new LocalizedText("Interface 13");
	public static final LocalizedText interfaceRow14 = new LocalizedText("Interface 14");
	public static final LocalizedText interfaceRow15 = new LocalizedText("Interface 15");
	public static final LocalizedText interfaceRow16 = new LocalizedText("Interface 16");
	public static final LocalizedText interfaceRow17 = new LocalizedText("Interface 17");
	public static final LocalizedText interfaceRow18 = new LocalizedText("Interface 18");
	public static final LocalizedText interfaceRow2 = new LocalizedText("Interface 2");
	public static final LocalizedText interfaceRow3 = new LocalizedText("Interface 3");
	public static final LocalizedText interfaceRow4 = new LocalizedText("Interface 4");
	public static final LocalizedText interfaceRow5 = new LocalizedText("Interface 5");
	public static final LocalizedText interfaceRow6 = new LocalizedText("Interface 6");
	public static final LocalizedText interfaceRow7 = new LocalizedText("Interface 7");
	public static final LocalizedText interfaceRow8 = new LocalizedText("Interface 8");
	public static final LocalizedText interfaceRow9 = new LocalizedText("Interface 9");
	public static final LocalizedText interfaceUnnumbered = new LocalizedText("Unnumbered");
	public static final LocalizedText keyUpper = new LocalizedText("KEY");
	public static final LocalizedText labelColumnName = new LocalizedText("Label");
	public static final LocalizedText lateCollisionSeen = new LocalizedText("Number of late collisions seen.");
	public static final LocalizedText layoutColon = new LocalizedText("Layout:");
	public static final LocalizedText ledDisabledReason = new LocalizedText("The LED is disabled while the loopback is active.");
	public static final LocalizedText ledInactive = new LocalizedText("Inactive");
	public static final LocalizedText legendTitle = new LocalizedText("Legend");
	public static final LocalizedText licenseTextColumnTitle = new LocalizedText("License Text");
	public static final LocalizedText verificationCodeNotRead = new LocalizedText("The verification code has not been read from the terminal yet.");
	public static final LocalizedText lanesLabel = new LocalizedText("Lanes");
	/**
	 * Three slots, in order: the licensed count, the total count and the capacity.
	 */
	public static final LocalizedText licensedContextsSummary = new LocalizedText("{0} of {1} contexts licensed, {2} total capacity");
	public static final LocalizedText limitedTitle = new LocalizedText("Limited");
	public static final LocalizedText lineControl = new LocalizedText("Line");
	public static final LocalizedText linkColumnTitle = new LocalizedText("Link");
	public static final LocalizedText linkDownTip = new LocalizedText("Link down");
	public static final LocalizedText linkUpTip = new LocalizedText("Link up");
	public static final LocalizedText localTitle = new LocalizedText("Local");
	public static final LocalizedText loginTitle = new LocalizedText("Login");
	public static final LocalizedText loopControl = new LocalizedText("Loop");
	public static final LocalizedText maxCapacityTitle = new LocalizedText("Max Capacity");
	/**
	 * These forms spell out 'Full Duplex' and 'Half Duplex', where the earlier speed labels use '
	 * - Full' and ' - Half'.
	 */
	public static final LocalizedText mbps1000Auto = new LocalizedText("1000 Mbps Auto");
	public static final LocalizedText mbps1000Full = new LocalizedText("1000 Mbps Full Duplex");
	public static final LocalizedText mbps1000Half = new LocalizedText("1000 Mbps Half Duplex");
	public static final LocalizedText mbps100Full = new LocalizedText("100 Mbps Full Duplex");
	public static final LocalizedText mbps100Half = new LocalizedText("100 Mbps Half Duplex");
	public static final LocalizedText mbps10Full = new LocalizedText("10 Mbps Full Duplex");
	public static final LocalizedText mbps10Half = new LocalizedText("10 Mbps Half Duplex");
	public static final LocalizedText mbps2500Auto = new LocalizedText("2500 Mbps Auto");
	public static final LocalizedText mbps2500Full = new LocalizedText("2500 Mbps Full Duplex");
	public static final LocalizedText mbps2500Half = new LocalizedText("2500 Mbps Half Duplex");
	public static final LocalizedText minus48vOduSupply = new LocalizedText("-48V ODU Supply");
	/**
	 * Has a space on both sides, so it sits between two names.
	 */
	public static final LocalizedText mnemonicReplacementSeparator = new LocalizedText(" replaced by ");
	/**
	 * With modeSelectDescriptionMiddle and modeSelectDescriptionEnd appended in that order, this
	 * reads 'The clock mode that is selected for this source.' With the Status pair instead, it
	 * reads 'The clock mode that is in use for this source.'
	 */
	public static final LocalizedText modeDescriptionStart = new LocalizedText("The clock mode");
	public static final LocalizedText modeOnlySupportedStm1 = new LocalizedText("This mode is only supported for STM-1.");
	public static final LocalizedText modeSelectDescriptionEnd = new LocalizedText(" for this source.");
	public static final LocalizedText modeSelectDescriptionMiddle = new LocalizedText(" that is selected");
	public static final LocalizedText modeStatusDescriptionEnd = new LocalizedText(" for this source.");
	public static final LocalizedText modeStatusDescriptionMiddle = new LocalizedText(" that is in use");
	public static final LocalizedText modeSuffix = new LocalizedText("Status");
	public static final LocalizedText moduleIncompatibleBus = new LocalizedText("The module is incompatible with the terminal bus.");
	public static final LocalizedText moduleNoVlanTagging = new LocalizedText("This module does not support VLAN tagging.");
	public static final LocalizedText moduleNotAvailableCircuitConfig = new LocalizedText("The module is not available for circuit configuration.");
	public static final LocalizedText moduleStatusLabel = new LocalizedText("Module Status");
	public static final LocalizedText multicastCountDescription = new LocalizedText("Total number of good frames transmitted with a multicast destination address.");
	public static final LocalizedText multicastCountLabel = new LocalizedText("Out Multicast Frames");
	public static final LocalizedText multicastFramesReceived = new LocalizedText("Total number of good frames received with a multicast destination address.");
	public static final LocalizedText nameColumn = new LocalizedText("Name");
	public static final LocalizedText ncmLoopbackTitle = new LocalizedText("NCM Loopback");
	public static final LocalizedText newUsernamesNoRepeat = new LocalizedText("New user names must not repeat an existing name.");
	public static final LocalizedText noEntries = new LocalizedText("No entries");
	public static final LocalizedText noFailureDetails = new LocalizedText("No failure details are available.");
	public static final LocalizedText noHelpTooltip = new LocalizedText("No help is available for this topic");
	public static final LocalizedText noMorePortsLabel = new LocalizedText("No more ports");
	public static final LocalizedText noOutdoorUnitDetected = new LocalizedText("No outdoor unit detected");
	public static final LocalizedText noPartners = new LocalizedText("No partners available");
	public static final LocalizedText noPerformanceData = new LocalizedText("No performance data is available.");
	public static final LocalizedText noTypeAvailable = new LocalizedText("No type available");
	public static final LocalizedText noVlanIdChange = new LocalizedText("No VLAN ID change");
	public static final LocalizedText notEnabled = new LocalizedText("not enabled");
	public static final LocalizedText notLicensedDescription = new LocalizedText("This feature is not licensed.");
	public static final LocalizedText notValidRangeFormat = new LocalizedText("'{0}' is not a valid range.");
	public static final LocalizedText notesRowLabel = new LocalizedText("Notes");
	public static final LocalizedText numberOfTributaries = new LocalizedText("Number of Tributaries");
	public static final LocalizedText obsoleteModemSettingThis = new LocalizedText("This modem setting is obsolete.");
	/**
	 * The same ' of' text as of earlier.
	 */
	public static final LocalizedText ofSuffix = new LocalizedText(" of");
	public static final LocalizedText oneSlotTimeTransmission = new LocalizedText("Number of collisions detected later than one slot time into the transmission.");
	public static final LocalizedText openHelpTooltip = new LocalizedText("Open help for this topic");
	public static final LocalizedText openScript = new LocalizedText("Open Script...");
	public static final LocalizedText operationModeLabel = new LocalizedText("Operation Mode");
	public static final LocalizedText optionClearEventLog = new LocalizedText("Clear the event log.");
	public static final LocalizedText optionTemporarilyShowEvents = new LocalizedText("Temporarily show the cleared events.");
	public static final LocalizedText otherModuleText = new LocalizedText("Other Module");
	public static final LocalizedText otherUnit = new LocalizedText("Other");
	public static final LocalizedText otherUnitUpper = new LocalizedText("OTHER");
	public static final LocalizedText outHalfDuplexBusyDescription = new LocalizedText("Number of transmissions deferred because the half duplex medium was busy.");
	public static final LocalizedText outHalfDuplexBusyLabel = new LocalizedText("Out Half Duplex Busy");
	public static final LocalizedText outHalfDuplexCollisionDescription = new LocalizedText("Number of collisions seen while transmitting in half duplex mode.");
	public static final LocalizedText outHalfDuplexCollisionLabel = new LocalizedText("Out Half Duplex Collisions");
	public static final LocalizedText overrideColumnTitle = new LocalizedText("Override");
	public static final LocalizedText oversizeFramesReceived = new LocalizedText("Number of frames received that were longer than the maximum size.");
	public static final LocalizedText pairingRemoved = new LocalizedText(" pairing removed.");
	public static final LocalizedText partnerLabel = new LocalizedText("Partner:");
	public static final LocalizedText pauseFramesTransmitted = new LocalizedText("Number of pause frames transmitted.");
	public static final LocalizedText pcrDataCorrupted = new LocalizedText("The PCR data is corrupted.");
	public static final LocalizedText performanceReportCode = new LocalizedText("PRF");
	public static final LocalizedText pmReportCode = new LocalizedText("PM");
	public static final LocalizedText pmReportName = new LocalizedText("Performance Monitoring Report");
	/**
	 * Two slots: the mode number and the count.
	 */
	public static final LocalizedText policerModeStatus = new LocalizedText("Policer mode {0} of {1}");
	public static final LocalizedText policyTitle = new LocalizedText("Policy");
	public static final LocalizedText pollRequestFailed = new LocalizedText(": poll request failed");
	/**
	 * Holds 'seconds' in lowercase.
	 */
	public static final LocalizedText pollUnit = new LocalizedText("seconds");
	public static final LocalizedText portDefaultColumnTitle = new LocalizedText("Port Default");
	public static final LocalizedText portDefaultTableTitle = new LocalizedText("Port Defaults");
	public static final LocalizedText portPadded = new LocalizedText(" Port");
	/**
	 * Taken as start, middle, end, the three texts read 'The port used to reach the', and the
	 * sentence goes on in other text.
	 */
	public static final LocalizedText portSettingDescriptionEnd = new LocalizedText(" to reach the");
	public static final LocalizedText portSettingDescriptionMiddle = new LocalizedText(" port used");
	public static final LocalizedText portSettingDescriptionStart = new LocalizedText("The");
	public static final LocalizedText portStatsDescription = new LocalizedText("Port statistics");
	public static final LocalizedText prbsTest2Pow15 = new LocalizedText("PRBS Test (2^15-1)");
	public static final LocalizedText pressButtonPurgeRadiusCache = new LocalizedText("Press the button to purge the RADIUS cache.");
	public static final LocalizedText primaryClockSourceName = new LocalizedText("Primary");
	public static final LocalizedText primarySlotKey = new LocalizedText("primary");
	public static final LocalizedText primaryToggleClearText = new LocalizedText("Clear primary");
	public static final LocalizedText primaryToggleSetText = new LocalizedText("Set as primary");
	public static final LocalizedText primaryToggleTitle = new LocalizedText("Primary");
	public static final LocalizedText primaryValueLabel = new LocalizedText("Primary Value");
	/**
	 * With profileTooltipIntro first, then a name, then profileTooltipEnd, the pieces read 'This
	 * profile is available only when <name> is selected.'
	 */
	public static final LocalizedText profileTooltipEnd = new LocalizedText(" is selected.");
	public static final LocalizedText profileTooltipIntro = new LocalizedText("This profile is available only when");
	public static final LocalizedText protectedState = new LocalizedText("Protected");
	/**
	 * With protocolSettingDescriptionStart first, the two read 'The clock protocol used by this
	 * source.'
	 */
	public static final LocalizedText protocolSettingDescriptionEnd = new LocalizedText(" used by this source.");
	public static final LocalizedText protocolSettingDescriptionStart = new LocalizedText("The clock protocol");
	public static final LocalizedText queueRowText = new LocalizedText("Queue settings for the {0}");
	public static final LocalizedText quickResetSmallerHelpdesk = new LocalizedText("Quick reset (smaller helpdesk file)");
	public static final LocalizedText radioAis = new LocalizedText("Radio AIS");
	public static final LocalizedText radioDisableTx = new LocalizedText("Radio Disable Tx");
	public static final LocalizedText rangeLabel = new LocalizedText("Range");
	public static final LocalizedText reconnectingLog = new LocalizedText(": reconnecting");
	public static final LocalizedText redActionColumn = new LocalizedText("Red Action");
	public static final LocalizedText refreshReplyProblems = new LocalizedText("There were problems with the refresh reply.");
	public static final LocalizedText replaceTooltip = new LocalizedText("Replace");
	public static final LocalizedText requestExceedsAvailable = new LocalizedText("The request exceeds the available capacity.");
	public static final LocalizedText requiresProfile = new LocalizedText("Requires profile");
	public static final LocalizedText reservedStatus = new LocalizedText("Reserved");
	/**
	 * Start then end reads 'Resets the source counters.'
	 */
	public static final LocalizedText resetSettingDescriptionEnd = new LocalizedText(" the source counters.");
	public static final LocalizedText resetSettingDescriptionStart = new LocalizedText("Resets");
	public static final LocalizedText resettingModuleWarningAlt = new LocalizedText("Resetting the module interrupts its traffic.");
	public static final LocalizedText resolutionColonLeading = new LocalizedText("Resolution:");
	public static final LocalizedText restoreButton = new LocalizedText("Restore");
	public static final LocalizedText retryHintSuffix = new LocalizedText(" and try again.");
	public static final LocalizedText routeTitle = new LocalizedText("Route");
	public static final LocalizedText rwprPrimaryLabel = new LocalizedText("RWPR Primary:");
	public static final LocalizedText rwprRoleLabel = new LocalizedText("RWPR Role:");
	public static final LocalizedText rwprSecondaryLabel = new LocalizedText("RWPR Secondary:");
	public static final LocalizedText rxControlLabel = new LocalizedText("Rx Control");
	public static final LocalizedText rxErrorEventsSeen = new LocalizedText("Number of receive error events seen.");
	public static final LocalizedText rxQl = new LocalizedText("Rx QL");
	public static final LocalizedText saveAs = new LocalizedText("Save As...");
	public static final LocalizedText saveScript = new LocalizedText("Save Script...");
	public static final LocalizedText secondOptionLabel = new LocalizedText("Second Option");
	public static final LocalizedText secondTextCaption = new LocalizedText("Second text");
	public static final LocalizedText secondaryClockSourceName = new LocalizedText("Secondary");
	public static final LocalizedText secondarySlotKey = new LocalizedText("secondary");
	public static final LocalizedText secondaryToggleTitle = new LocalizedText("Secondary");
	public static final LocalizedText secondaryValueLabel = new LocalizedText("Secondary Value");
	/**
	 * The same ' second' text as second earlier.
	 */
	public static final LocalizedText secondsUnit = new LocalizedText(" second");
	public static final LocalizedText secureManagement = new LocalizedText("Secure Management");
	public static final LocalizedText sendingInitialPoll = new LocalizedText("Sending initial poll");
	public static final LocalizedText sendingStateLog = new LocalizedText(": sending state");
	/**
	 * Each piece begins with a space. In the order Second, Third, Fourth they read ' messages that
	 * have been by this', so other text goes between them.
	 */
	public static final LocalizedText sentCounterDescriptionFourth = new LocalizedText(" by this");
	public static final LocalizedText sentCounterDescriptionSecond = new LocalizedText(" messages");
	public static final LocalizedText sentCounterDescriptionThird = new LocalizedText(" that have been");
	public static final LocalizedText sentCounterLabel = new LocalizedText("Sent Counter");
	public static final LocalizedText servers = new LocalizedText("Servers");
	public static final LocalizedText settingIncompatibleRacCapacity = new LocalizedText("This setting is incompatible with the RAC capacity.");
	public static final LocalizedText settingIncompatibleTerminalBus = new LocalizedText("This setting is incompatible with the terminal bus.");
	public static final LocalizedText severityRowLabel = new LocalizedText("Severity");
	public static final LocalizedText shortTraceHeader = new LocalizedText("Short trace (");
	public static final LocalizedText showModemProfilesOption = new LocalizedText("Show modem profiles");
	/**
	 * The same '{0}/{1}' text as slashFormat.
	 */
	public static final LocalizedText slashXFormat = new LocalizedText("{0}/{1}");
	public static final LocalizedText slotALabel = new LocalizedText("Slot A");
	public static final LocalizedText slotBLabel = new LocalizedText("Slot B");
	/**
	 * The same 'Slot {0}' template as slotFormat.
	 */
	public static final LocalizedText slotIndex = new LocalizedText("Slot {0}");
	public static final LocalizedText sourceAlarmDescription = new LocalizedText("The alarm raised by this source.");
	public static final LocalizedText sourceAlarmLabel = new LocalizedText("Alarm");
	public static final LocalizedText sourceBackoffDescription = new LocalizedText("The back-off time before this source is retried.");
	public static final LocalizedText sourceBackoffLabel = new LocalizedText("Backoff");
	public static final LocalizedText sourceBiasDescription = new LocalizedText("The bias applied to this source.");
	public static final LocalizedText sourceBufferDescription = new LocalizedText("The buffer size for this source.");
	public static final LocalizedText sourceBufferLabel = new LocalizedText("Buffer");
	public static final LocalizedText sourceCapital = new LocalizedText("Source");
	public static final LocalizedText sourceCountDescription = new LocalizedText("The number of events counted for this source.");
	public static final LocalizedText sourceDividerDescription = new LocalizedText("The divider applied to this source.");
	public static final LocalizedText sourceEnableDescription = new LocalizedText("Whether this source is enabled.");
	public static final LocalizedText sourceFilterDescription = new LocalizedText("The filter applied to this source.");
	public static final LocalizedText sourceFlagDescription = new LocalizedText("The flags set for this source.");
	public static final LocalizedText sourceGainDescription = new LocalizedText("The gain applied to this source.");
	public static final LocalizedText sourceHoldDescription = new LocalizedText("The hold time for this source.");
	public static final LocalizedText sourceLatchDescription = new LocalizedText("Whether the state of this source is latched.");
	public static final LocalizedText sourceLatchLabel = new LocalizedText("Latch");
	public static final LocalizedText sourceLimitDescription = new LocalizedText("The limit for this source.");
	public static final LocalizedText sourceLimitHighDescription = new LocalizedText("The upper limit for this source.");
	public static final LocalizedText sourceLimitHighLabel = new LocalizedText("High Limit");
	public static final LocalizedText sourceLimitLowDescription = new LocalizedText("The lower limit for this source.");
	public static final LocalizedText sourceLimitLowLabel = new LocalizedText("Low Limit");
	public static final LocalizedText sourceMarkerDescription = new LocalizedText("The marker used by this source.");
	public static final LocalizedText sourceMarkerLabel = new LocalizedText("Marker");
	public static final LocalizedText sourceModeDescription = new LocalizedText("The mode of this source.");
	public static final LocalizedText sourceOffsetDescription = new LocalizedText("The offset applied to this source.");
	public static final LocalizedText sourceOverrideDescription = new LocalizedText("Whether this source overrides the automatic selection.");
	public static final LocalizedText sourceOverrideLabel = new LocalizedText("Override");
	public static final LocalizedText sourcePriorityDescription = new LocalizedText("The priority of this source.");
	public static final LocalizedText sourcePriorityLabel = new LocalizedText("Priority");
	public static final LocalizedText sourceRateDescription = new LocalizedText("The rate of this source.");
	public static final LocalizedText sourceResetDescription = new LocalizedText("Resets this source.");
	public static final LocalizedText sourceRetriesDescription = new LocalizedText("The number of retries for this source.");
	public static final LocalizedText sourceRetriesLabel = new LocalizedText("Retries");
	public static final LocalizedText sourceSelectDescription = new LocalizedText("Selects this source.");
	public static final LocalizedText sourceSideCaption = new LocalizedText("Source Side");
	public static final LocalizedText sourceSlotDescription = new LocalizedText("The slot of this source.");
	public static final LocalizedText sourceSlotLabel = new LocalizedText("Slot");
	public static final LocalizedText sourceSpanDescription = new LocalizedText("The span of this source.");
	public static final LocalizedText sourceStatusDescription = new LocalizedText("The status of this source.");
	public static final LocalizedText sourceStatusLabel = new LocalizedText("Status");
	public static final LocalizedText sourceTagDescription = new LocalizedText("The tag of this source.");
	public static final LocalizedText sourceTagLabel = new LocalizedText("Tag");
	public static final LocalizedText sourceThresholdDescription = new LocalizedText("The threshold for this source.");
	public static final LocalizedText sourceThresholdLabel = new LocalizedText("Threshold");
	public static final LocalizedText sourceTimeoutDescription = new LocalizedText("The timeout for this source.");
	public static final LocalizedText sourceTimeoutLabel = new LocalizedText("Timeout");
	public static final LocalizedText sourceTrimDescription = new LocalizedText("The trim applied to this source.");
	public static final LocalizedText sourceWindowLabel = new LocalizedText("Window");
	public static final LocalizedText speedColumnTitle = new LocalizedText("Speed");
	public static final LocalizedText speedDuplexTitle = new LocalizedText("Speed/Duplex");
	public static final LocalizedText slotsColumnTitle = new LocalizedText("Slots");
	public static final LocalizedText stageColumnName = new LocalizedText("Stage");
	public static final LocalizedText stateRowLabel = new LocalizedText("State");
	public static final LocalizedText statisticsSetDescription = new LocalizedText("Statistics set");
	/**
	 * The field named status holds 'Status:' with a colon, while statusDescription, statusText and
	 * statusTitle hold plain 'Status'.
	 */
	public static final LocalizedText status = new LocalizedText("Status:");
	public static final LocalizedText statusDescription = new LocalizedText("Status");
	public static final LocalizedText statusDescriptionSecond = new LocalizedText(" status");
	/**
	 * Appended in the order Third, Fourth, Fifth, Sixth, the pieces read ' flags that are set for
	 * this source.'
	 */
	public static final LocalizedText statusFlagsDescriptionFifth = new LocalizedText(" for");
	public static final LocalizedText statusFlagsDescriptionFourth = new LocalizedText(" that are set");
	public static final LocalizedText statusFlagsDescriptionSixth = new LocalizedText(" this source.");
	public static final LocalizedText statusFlagsDescriptionThird = new LocalizedText(" flags");
	public static final LocalizedText statusFlagsLabel = new LocalizedText("Status Flags");
	/**
	 * Third then Fourth reads ' changes reported for this source.'
	 */
	public static final LocalizedText statusSettingDescriptionFourth = new LocalizedText(" for this source.");
	public static final LocalizedText statusSettingDescriptionThird = new LocalizedText(" changes reported");
	public static final LocalizedText statusSettingLabel = new LocalizedText("Status Setting");
	public static final LocalizedText statusText = new LocalizedText("Status");
	public static final LocalizedText statusTitle = new LocalizedText("Status");
	public static final LocalizedText steeringTitle = new LocalizedText("Steering");
	public static final LocalizedText stepLabel = new LocalizedText("Step:");
	public static final LocalizedText subscribingScreenFailed = new LocalizedText("Subscribing the screen failed:");
	public static final LocalizedText summaryTitle = new LocalizedText("Summary");
	public static final LocalizedText taggedLabel = new LocalizedText("Tagged");
	public static final LocalizedText tdmLabel = new LocalizedText("TDM");
	/**
	 * The whole text is one slot, so the result is only the bound value as localize renders it.
	 */
	public static final LocalizedText tdmUnit = new LocalizedText("{0}");
	public static final LocalizedText terminalSummary = new LocalizedText("Terminal Summary");
	public static final LocalizedText testTrakr = new LocalizedText("Test tracker");
	/**
	 * These three start with ' than', so they complete the length-of-less and length-of-more heads
	 * below, e.g. 'Total number of frames received with a length of less than 64 bytes with a
	 * valid frame check sequence.'
	 */
	public static final LocalizedText thanMaxSizeInvalidFcs = new LocalizedText(" than the maximum size with an invalid frame check sequence.");
	public static final LocalizedText thanSixtyFourInvalidFcs = new LocalizedText(" than 64 bytes with an invalid frame check sequence.");
	public static final LocalizedText thanSixtyFourValidFcs = new LocalizedText(" than 64 bytes with a valid frame check sequence.");
	public static final LocalizedText timeZoneDialogTitle = new LocalizedText("Time Zone");
	public static final LocalizedText timerControl = new LocalizedText("Timer");
	public static final LocalizedText timerLabel = new LocalizedText("Timer");
	public static final LocalizedText timestampDescription = new LocalizedText("Time at which the statistics were read.");
	public static final LocalizedText timestampLabel = new LocalizedText("Timestamp");
	public static final LocalizedText titleCaption = new LocalizedText("Title");
	public static final LocalizedText totalFramesInvalidFcs = new LocalizedText("Total number of frames transmitted with an invalid");
	public static final LocalizedText totalFramesLengthBetween = new LocalizedText("Total number of frames received with a length between");
	public static final LocalizedText totalFramesLengthExactly = new LocalizedText("Total number of frames received with a length of exactly");
	public static final LocalizedText totalFramesLengthLess = new LocalizedText("Total number of frames received with a length of less");
	public static final LocalizedText totalFramesLengthMore = new LocalizedText("Total number of frames received with a length of more");
	public static final LocalizedText totalOutFrames = new LocalizedText("Total number of frames transmitted.");
	public static final LocalizedText tpidHeader = new LocalizedText("TPID");
	public static final LocalizedText tpidNote = new LocalizedText("The TPID identifies VLAN tagged frames.");
	public static final LocalizedText tpidTitle = new LocalizedText("TPID Settings");
	public static final LocalizedText transmittedHighPriorityLabel = new LocalizedText("Transmitted High Priority");
	public static final LocalizedText transmittedLowPriorityLabel = new LocalizedText("Transmitted Low Priority");
	public static final LocalizedText transmittedWithErrorLabel = new LocalizedText("Transmitted With Error");
	public static final LocalizedText tributaryType = new LocalizedText("Tributary Type");
	public static final LocalizedText txControlLabel = new LocalizedText("Tx Control");
	public static final LocalizedText txQl = new LocalizedText("Tx QL");
	public static final LocalizedText typeLabel = new LocalizedText("Type");
	public static final LocalizedText unLocked = new LocalizedText("Unlocked");
	/**
	 * One slot before ' unavailable'.
	 */
	public static final LocalizedText unavailableFormat = new LocalizedText("{0} unavailable");
	public static final LocalizedText undersizeFramesReceived = new LocalizedText("Number of frames received that were shorter than 64 bytes.");
	public static final LocalizedText undoClearRecover = new LocalizedText("Recover restores the cleared events.");
	public static final LocalizedText unexpected_value_in_transaction_ = new LocalizedText("Unexpected value in transaction");
	public static final LocalizedText unicastCountDescription = new LocalizedText("Total number of good frames transmitted with a unicast destination address.");
	public static final LocalizedText unicastCountLabel = new LocalizedText("Out Unicast Frames");
	public static final LocalizedText unicastFramesReceived = new LocalizedText("Total number of good frames received with a unicast destination address.");
	public static final LocalizedText unknownCapital = new LocalizedText("Unknown");
	public static final LocalizedText unknownError = new LocalizedText("Unknown error");
	public static final LocalizedText unknownParen = new LocalizedText(" (unknown)");
	public static final LocalizedText unknownTitle = new LocalizedText("Unknown");
	public static final LocalizedText unlistedStatus = new LocalizedText("Unlisted");
	public static final LocalizedText unnamedAlt = new LocalizedText("Unnamed");
	public static final LocalizedText untaggedFramesTagged = new LocalizedText("Untagged frames are tagged");
	public static final LocalizedText usernamesRule4To32 = new LocalizedText("User names must be 4 to 32 characters long.");
	/**
	 * One {0} slot for the maximum length.
	 */
	public static final LocalizedText usernamesRuleMax = new LocalizedText("User names must be at most {0} characters long.");
	public static final LocalizedText usingVersionNotRecommended = new LocalizedText(" is not recommended with the version in use,");
	public static final LocalizedText validPauseFramesReceived = new LocalizedText("Number of valid pause frames received.");
	public static final LocalizedText valueTitle = new LocalizedText("Value");
	public static final LocalizedText viewLog = new LocalizedText("View Log");
	public static final LocalizedText vlanColumn = new LocalizedText("VLAN");
	public static final LocalizedText warningOutOfDateModels = new LocalizedText("Warning: some models are out of date.");
	public static final LocalizedText waysideLabel = new LocalizedText("Wayside");
	public static final LocalizedText opticalLabel = new LocalizedText("Optical");
	public static final LocalizedText waysideSuffix = new LocalizedText(" (wayside)");
	public static final LocalizedText whiteLegend = new LocalizedText("White");
	public static final LocalizedText whiteLegendNote = new LocalizedText("Not in use");
	public static final LocalizedText willAutoDownloadHelpdesk = new LocalizedText(" will download the helpdesk file automatically.");
	public static final LocalizedText xmlBothPrimarySecondaryTxOnline = new LocalizedText("Primary and secondary Tx online");
	public static final LocalizedText xmlPrimaryRxEither = new LocalizedText("Primary Rx from either ODU");
	public static final LocalizedText xmlPrimaryRxOnline = new LocalizedText("Primary Rx online");
	public static final LocalizedText xmlPrimaryRxPrimaryOdu = new LocalizedText("Primary Rx from primary ODU");
	public static final LocalizedText xmlPrimaryRxSecondaryOdu = new LocalizedText("Primary Rx from secondary ODU");
	public static final LocalizedText xmlPrimaryTxOnline = new LocalizedText("Primary Tx online");
	public static final LocalizedText xmlSecondaryRxEither = new LocalizedText("Secondary Rx from either ODU");
	public static final LocalizedText xmlSecondaryRxOnline = new LocalizedText("Secondary Rx online");
	public static final LocalizedText xmlSecondaryRxPrimaryOdu = new LocalizedText("Secondary Rx from primary ODU");
	public static final LocalizedText xmlSecondaryRxSecondaryOdu = new LocalizedText("Secondary Rx from secondary ODU");
	public static final LocalizedText xmlSecondaryTxOnline = new LocalizedText("Secondary Tx online");
	public static final LocalizedText years = new LocalizedText("years");
	public static final LocalizedText yellowActionColumn = new LocalizedText("Yellow Action");
	public static final LocalizedText yellowLegend = new LocalizedText("Yellow");
	public static final LocalizedText yellowLegendNote = new LocalizedText("Reserved");
	public static final LocalizedText DEBUG_MODE_NOTICE = new LocalizedText("Debug mode: the ODU is always reported as ready.");
	public static final LocalizedText DEBUG_WARNING_PART4 = new LocalizedText(" To turn it off, remove the preference:<br>");
	public static final LocalizedText DOWNLOAD_PROGRESS_PREFIX = new LocalizedText("Downloading version");
	/**
	 * ERROR_FOOTER_HEAD starts with a newline and ERROR_FOOTER_TAIL with a space, so a name goes
	 * between them.
	 */
	public static final LocalizedText ERROR_FOOTER_HEAD = new LocalizedText("\nIf the problem persists, contact");
	public static final LocalizedText ERROR_FOOTER_TAIL = new LocalizedText(" support.");
	public static final LocalizedText FILE_MISSING_PART3 = new LocalizedText(" could not be found.");
	public static final LocalizedText LAUNCH_NOTICE = new LocalizedText("Launching the client for the terminal's version.");
	public static final LocalizedText PREFS_SUBNODE = new LocalizedText("extra");
	public static final LocalizedText REMOTE_ID_HEADER = new LocalizedText("ID");
	public static final LocalizedText REMOTE_NAME_HEADER = new LocalizedText("Name");
	/**
	 * SOCKET_ERROR_PART2 starts with a space and SOCKET_ERROR_PART3 with a newline.
	 */
	public static final LocalizedText SOCKET_ERROR_PART2 = new LocalizedText(" the connection to the terminal was lost.");
	public static final LocalizedText SOCKET_ERROR_PART3 = new LocalizedText("\nCheck the network connection.");
	public static final LocalizedText STATUS_CHECK_SUFFIX = new LocalizedText(" version...");
	public static final LocalizedText STATUS_LAUNCH_PREFIX = new LocalizedText("Launching");
	/**
	 * STATUS_LAUNCH_SUFFIX and STATUS_START_SUFFIX hold the same '...' in two objects.
	 */
	public static final LocalizedText STATUS_LAUNCH_SUFFIX = new LocalizedText("...");
	public static final LocalizedText STATUS_START_SUFFIX = new LocalizedText("...");
	public static final LocalizedText ACTIVE_ALARMS_INFO = new LocalizedText("Shows the alarms that are active on the terminal.");
	public static final LocalizedText AS_BUILT_TITLE = new LocalizedText("As Built Report");
	public static final LocalizedText CONTROL_TAB = new LocalizedText("Control");
	public static final LocalizedText CRYPTO_PLUGINS_INFO = new LocalizedText("Shows the crypto plug-ins of the terminal.");
	public static final LocalizedText HISTORY_INFO = new LocalizedText("Shows the history of events on the terminal.");
	public static final LocalizedText PARTS_INFO = new LocalizedText("Shows the parts that make up the terminal.");
	public static final LocalizedText PERFORMANCE_INFO = new LocalizedText("Shows the performance of the radio links.");
	public static final LocalizedText PLUGINS_INFO = new LocalizedText("Shows the plug-ins of the terminal.");
	public static final LocalizedText REFRESH = new LocalizedText("Refresh");
	public static final LocalizedText ROUTING_TAB = new LocalizedText("Routing");
	public static final LocalizedText SYSTEM_CONTROLS_INFO = new LocalizedText("Shows the system controls of the terminal.");
	public static final LocalizedText fileMenu = new LocalizedText("File");
	public static final LocalizedText editMenu = new LocalizedText("Edit");
	public static final LocalizedText debugMenu = new LocalizedText("Debug");
	public static final LocalizedText fieldListName = new LocalizedText("Enhanced Indoor Unit");
	/**
	 * Starts with a space, so it follows a name.
	 */
	public static final LocalizedText lockedSuffix = new LocalizedText(" (locked)");
	public static final LocalizedText lockOutProvisioning = new LocalizedText("Lock out provisioning from other addresses");
	public static final LocalizedText lockOutAddress = new LocalizedText("Provisioning address:");
	public static final LocalizedText forcedQl = new LocalizedText("Forced QL");
	public static final LocalizedText ssmOption = new LocalizedText("SSM Option");
	public static final LocalizedText secondaryBuddy = new LocalizedText("Secondary Buddy");
	/** Shown when the two slots of a protection pair cannot form one component; {0} is the pair. */
	public static final LocalizedText invalidProtection = new LocalizedText("The protection pair '{0}' holds two cards that cannot protect each other");
	/**
	 * Set once in the constructor and never reassigned. Every text-producing method either reads
	 * it or goes through join, so each constant owns exactly one LocalizedStrings built from its
	 * base.
	 */
	private final LocalizedStrings translator;

	/**
	 * Private, so only this class's static initializers create instances. The base literal goes to
	 * LocalizedStrings unchanged, and this object keeps no copy of the literal itself.
	 */
	private LocalizedText(String base) {
		this.translator = new LocalizedStrings(base);
	}
	
	/**
	 * Passes the String array through untouched. With no arguments, Java supplies an empty array
	 * rather than null, which is what toString relies on. A call such as join((String[]) null)
	 * would hand null itself to localize.
	 */
	public final String join(String... args) {
		return this.translator.localize(args);
	}

	// Same as join, followed by a colon.
	public final String joinPaths(String... args) {
		return new StringBuffer().append(this.join(args)).append(":").toString();
	}

	/**
	 * Hands the ValueSource2 values to the translator's joined and returns its result as is. This
	 * is the only method that yields a ValueSource2 instead of a String, and it does not go
	 * through join.
	 */
	@Override
	public final ValueSource2 combine(ValueSource2... values) {
		return this.translator.joined(values);
	}

	/**
	 * Same delegation as join but with an Object array, so non-String arguments such as numbers
	 * can be passed. The compiler picks the localize overload from the array's static type, so
	 * join and format can reach different overloads if LocalizedStrings declares both.
	 */
	@Override
	public final String format(Object... args) {
		return this.translator.localize(args);
	}
	
	/**
	 * Calls join with no arguments, so string concatenation or String.valueOf on a constant yields
	 * the localized text built from an empty argument array. Texts with {0} slots get no values
	 * this way.
	 */
	public final String toString() {
		return this.join();
	}

	/**
	 * Localizes nothing yet: it pairs this object with the arguments in a new ArgumentBoundLookup
	 * and returns it as a StringComposer. Each call makes a new lookup object, so two calls with
	 * the same arguments return different objects.
	 */
	@Override
	public final StringComposer withArgs(Object... args) {
		return new ArgumentBoundLookup(this, args);
	}

}
