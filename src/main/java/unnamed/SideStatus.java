package unnamed;

/**
 * The status an engineering adapter reports for one of its sides. Encodings that no constant
 * covers are made by the TYPE table's factory.
 */
public final class SideStatus extends EnumBase implements NamedItem
{
    public static final SideStatus NOT_READY;
    public static final SideStatus READY;
    public static final SideStatus FAILED;
    public static final EnumTable TYPE;

    static
    {
        NOT_READY = new SideStatus("Not Ready", 0);
        READY = new SideStatus("Ready", 1);
        FAILED = new SideStatus("Failed", 2);
        TYPE = new EnumTable("SideStatus", SideStatus.class, new Factory());
    }

    SideStatus(String name, int code)
    {
        super(name, code);
    }

    public static SideStatus fromValue(int code)
    {
        return (SideStatus)TYPE.lookupOrFallback(code);
    }

    /**
     * Whether both sides report the same status.
     */
    public boolean matches(SideStatus other)
    {
        return other != null && other.getCode() == getCode();
    }

    public String getDescription()
    {
        return getDisplay();
    }

    /** Makes a SideStatus for an encoding outside the constants. */
    static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new SideStatus(name, value);
        }
    }
}
