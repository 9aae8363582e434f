package unnamed;

public final class AlarmIoType extends EnumBase {

	/**
	 * Computed before the constants below, so their constructor checks see it.
	 */
	private static boolean $assertionsDisabled = !AlarmIoType.class.desiredAssertionStatus();

	public static final AlarmIoType INPUT = new AlarmIoType(Messages.inputLabel.format(new String[0]), 0, (byte) 0);
	public static final AlarmIoType OUTPUT = new AlarmIoType(Messages.outputLabel.format(new String[0]), 1, (byte) 0);
	public static final AlarmIoType UNUSED = new AlarmIoType(Messages.unusedLabel.format(new String[0]), 2, (byte) 0);
	/** The contact kinds of an alarm slot of an auxiliary card: dry or wet contact, or any other use. */
	public static final AlarmIoType DRY = new AlarmIoType(Messages.DRY_LABEL.format(new String[0]), 3, (byte) 0);
	public static final AlarmIoType WET = new AlarmIoType(LocalizedText.WET_LABEL.format(new String[0]).trim(), 4, (byte) 0);
	public static final AlarmIoType OTHER = new AlarmIoType(Messages.unusedLabel.format(new String[0]), 5, (byte) 0);
	/** The type that the encoding 0 stands for. */
	public static final AlarmIoType DEFAULT = INPUT;
	public static final EnumTable table = new IndexedEnumType("alarmIoType", (new AlarmIoType[0]).getClass()
			.getComponentType(), new PortFactory());
	/** Looks the types up by their encoding, as table. */
	public static final EnumTable BY_CODE = table;

	/**
	 * The marker byte is ignored; it only makes this signature differ from the package
	 * constructor.
	 */
	private AlarmIoType(String nm, int pos, byte marker)
	{
		super(nm, pos);
		if (!$assertionsDisabled && nm == null)
		{
			throw new AssertionError();
		}
		else
		{
			return;
		}
	}

	AlarmIoType(String nm, int pos)
	{
		this(nm, pos, (byte) 0);
	}

}
