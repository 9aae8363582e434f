/*
 * Fixed set of three mode kinds, each with a localized label and an index from 0 to 2, looked up
 * by index through EnumBase.
 */
package unnamed;

public final class ModeKind extends EnumBase
{
	/**
	 * Unlike the other two kinds, UNSET is not public, and outside code reaches it through
	 * values().
	 */
	private static ModeKind UNSET = new ModeKind(Messages.unsetLabel.format(new String[0]), 0);

	public static final ModeKind ACTIVE = new ModeKind(Messages.activeLabel.format(new String[0]), 1);

	public static final ModeKind PASSIVE = new ModeKind(LocalizedText.staticLabel.format(new String[0]), 2);
	private static Class modeClass;

	private ModeKind(String text, int index)
	{
		super(text, index);
	}

	public static ModeKind[] values()
	{
		return new ModeKind[] { UNSET, ACTIVE, PASSIVE };
	}

	/**
	 * The kind's localized label, as shown to the user.
	 */
	public final String getDescription()
	{
		return getDisplay();
	}

	public static ModeKind fromOrdinal(int ordinal)
	{
		Class modeClass = ModeKind.modeClass;
		if( modeClass == null )
		{
			// The ModeKind class is resolved once and cached before the lookup.
			modeClass = (ModeKind.modeClass = new ModeKind[0].getClass().getComponentType());
		}
		return (ModeKind)EnumBase.lookup(modeClass, ordinal);
	}
}
