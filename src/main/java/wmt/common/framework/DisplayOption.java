/*
 * Builds a fixed set of status entries once, when the class loads, each holding a name, an icon
 * and a description. The constructor is private, so no other instances can appear. Some entries
 * are public constants for callers to use directly. Five are private and reachable only through
 * selectableItems, which returns those five plus two of the public ones. Static fields are set up
 * in the order written, so an initializer cannot read an entry declared after it.
 */
package wmt.common.framework;

import unnamed.LocalizedText;
import unnamed.Messages;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.IconResource;

public final class DisplayOption extends AbstractDisplayItem
{
	/**
	 * Private, so callers reach it only as the first element of the array from selectableItems.
	 */
	private static DisplayOption replacementNeeded =
			new DisplayOption(LocalizedText.replacementRequired.join(),
			                  Icons.REPLACEMENT_NEEDED,
			                  LocalizedText.pluginNeedsReplacing.join());
	private static DisplayOption radioPathDownOption =
			new DisplayOption(LocalizedText.radioPathDown.join(),
			                  Icons.RADIO_PATH_DOWN,
			                  LocalizedText.radioPathIsDown.join());
	private static DisplayOption systemFailureOption =
			new DisplayOption(LocalizedText.systemFailure.join(),
			                  Icons.SYSTEM_FAILURE,
			                  Messages.systemFailureDescription.join());
	private static DisplayOption systemWarningOption =
			new DisplayOption(LocalizedText.systemWarning.join(),
			                  Icons.SYSTEM_WARNING,
			                  LocalizedText.problemDetectedTransportSystem.join());
	private static DisplayOption softwareProblemOption =
			new DisplayOption(Messages.softwareProblem.join(),
			                  Icons.SOFTWARE_PROBLEM,
			                  LocalizedText.softwareConfigurationProblem.join());
	public static final DisplayOption saveReplyArrivedOption =
			new DisplayOption(LocalizedText.saveReplyArrived.join(),
			                  Icons.SAVE_REPLY_ARRIVED,
			                  Messages.saveReplyArrivedDescription.join());

	public static final DisplayOption pluginIncorrectOption =
			new DisplayOption(LocalizedText.pluginIncorrect.join(),
			                  Icons.PLUGIN_INCORRECT,
			                  LocalizedText.pluginMissingOrNotReady.join());
	public static final DisplayOption portShutdownOption =
			new DisplayOption(LocalizedText.portShutdown.join(),
			                  Icons.PORT_SHUTDOWN,
			                  Messages.portShutdownDescription.join());

	// these two options are neither kept in a field nor listed by selectableItems()
	static
	{
		new DisplayOption(LocalizedText.unlistedStatus.join(),
		                  Icons.UNLISTED_STATUS,
		                  LocalizedText.unlistedStatus.join());
		new DisplayOption(LocalizedText.reservedStatus.join(),
		                  Icons.RESERVED_STATUS,
		                  LocalizedText.reservedStatus.join());
	}

	/**
	 * Shares its icon with mayCancelOption, so only the text tells the two apart on screen.
	 */
	public static final DisplayOption yesOption =
			new DisplayOption(LocalizedText.yes.join(),
			                  Icons.MODULE_PROBLEM,
			                  LocalizedText.serviceUnavailableOnModule.join());

	public static final DisplayOption mayCancelOption =
			new DisplayOption(Messages.mayCancel.join(),
			                  Icons.MODULE_PROBLEM,
			                  LocalizedText.moduleNotResponding.join());

	/**
	 * Uses the same text for name and description, as PENDING, INACTIVE and UNAVAILABLE do.
	 */
	public static final DisplayOption DEFAULT =
			new DisplayOption(Messages.DEFAULT_ENTRY.join(), Icons.DEFAULT, Messages.DEFAULT_ENTRY.join());

	public static final DisplayOption PENDING =
			new DisplayOption(Messages.pending.join(), Icons.BUSY, Messages.pending.join());

	/**
	 * The one entry whose text is a fixed literal rather than text obtained through join.
	 */
	public static final DisplayOption NOT_READY =
			new DisplayOption("Not ready", Icons.BUSY, "Not ready");

	public static final DisplayOption INACTIVE =
			new DisplayOption(Messages.inactive.join(), Icons.HOLLOW, Messages.inactive.join());

	public static final DisplayOption UNAVAILABLE =
			new DisplayOption(LocalizedText.unavailable.join(), Icons.UNAVAILABLE, LocalizedText.unavailable.join());

	private DisplayOption(String name, IconResource icon, String description)
	{
		super(name, icon, description);
	}

	/**
	 * Builds a new array on each call, so a caller may change it without touching the shared
	 * entries. The seven run from replacementNeeded to pluginIncorrectOption. They leave out
	 * portShutdownOption and every constant declared after it.
	 */
	protected final DisplayItem[] selectableItems()
	{
		return new DisplayItem[]{replacementNeeded, radioPathDownOption,
			                        systemFailureOption, systemWarningOption,
			                        softwareProblemOption, saveReplyArrivedOption,
			                        pluginIncorrectOption};
	}
}
