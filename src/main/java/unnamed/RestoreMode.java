package unnamed;

/**
 * The revertive mode of a protected pair, as the terminal's revertive state gives it: no mode set,
 * switching back to the primary automatically, or only by a manual command.
 */
public final class RestoreMode extends EnumBase
{
	public static final RestoreMode NONE = new RestoreMode(LocalizedText.none.format(new String[0]), 0);

	public static final RestoreMode AUTOMATIC = new RestoreMode("Automatic", 1);

	public static final RestoreMode MANUAL = new RestoreMode(Messages.manual.format(new String[0]), 2);

	public static final EnumTable TYPE = new EnumTable("RestoreMode", RestoreMode.class, new ValueFactory());

	static
	{
		register(new RestoreMode[] { NONE, AUTOMATIC, MANUAL }, RestoreMode.class);
	}

	private RestoreMode(String text, int code)
	{
		super(text, code);
	}

	public final String toString()
	{
		return getName();
	}

	/**
	 * Makes a RestoreMode for codes outside the constants.
	 */
	static final class ValueFactory extends UnknownValueFactory
	{
		public final EnumBase createValue(String name, int value)
		{
			return new RestoreMode(name, value);
		}
	}
}
