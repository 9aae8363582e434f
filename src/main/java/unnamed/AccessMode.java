/*
 * Defines a setting with three values, OFF at index 0, NORMAL at 1 and ADVANCED at 2, each passed
 * to EnumBase with a display name. The static block creates TYPE_INFO, with an
 * UnknownAccessModeFactory, before it builds the three constants.
 */
package unnamed;

public final class AccessMode extends EnumBase {
	
	public static final EnumTable TYPE_INFO;
	public static final AccessMode OFF;
	public static final AccessMode NORMAL;
	public static final AccessMode ADVANCED;
	/** Column of a row's status value. */
	public static final portal.publishers.Column VALUE_COLUMN = new portal.publishers.NamedColumn(false);
	
	protected AccessMode(final String name, final int enumIndex, final String description) {
		super(name, enumIndex);
	}
	
	static {
	      TYPE_INFO = new EnumTable(LocalizedText.protectionRevertMode.format(new String[0]),
	    		  AccessMode.class,
	    		  new UnknownAccessModeFactory());
	      
	      OFF = new AccessMode(LocalizedText.noRevert.format(new String[0]), 0, LocalizedText.noRevertiveSwitching.format(new String[0]));
	      // NORMAL gets a fixed display name, while OFF and ADVANCED get theirs from
	      // LocalizedText.
	      NORMAL = new AccessMode("Normal", 1, LocalizedText.normalRevertiveSwitching.format(new String[0]));
	      ADVANCED = new AccessMode(LocalizedText.timeOfDay.format(new String[0]), 2, LocalizedText.revertiveSwitchingTimeOfDay.format(new String[0]));
	}
}
