package unnamed;

/**
 * The status a slot reports for its module (the object definitions' ENUM_SLOT_STATUS): empty,
 * its module not yet ready, ready, failed, or a status of its own for each side, as engineering
 * adapters report. Encodings that no constant covers are made by the TYPE table's factory.
 */
public final class SlotStatus extends EnumBase implements NamedItem
{
    public static final SlotStatus EMPTY;
    public static final SlotStatus NOT_READY;
    public static final SlotStatus READY;
    public static final SlotStatus FAILED;
    public static final SlotStatus PER_SIDE;
    public static final EnumTable TYPE;

    static
    {
        EMPTY = new SlotStatus("Empty", 0);
        NOT_READY = new SlotStatus("Not Ready", 1);
        READY = new SlotStatus("Ready", 2);
        FAILED = new SlotStatus("Failed", 3);
        PER_SIDE = new SlotStatus("Per Side", 4);
        TYPE = new EnumTable("SlotStatus", SlotStatus.class, new NamedItemFactory());
    }

    SlotStatus(String name, int code)
    {
        super(name, code);
    }

    /**
     * The status with the encoding; an encoding that no constant covers gets a value of its own.
     */
    public static SlotStatus fromValue(int code)
    {
        return (SlotStatus)TYPE.lookupOrFallback(code);
    }

    public int intValue()
    {
        return getCode();
    }

    public String getDescription()
    {
        return getDisplay();
    }

    /** Whether the slot's module is up: ready, or reporting a status for each of its sides. */
    public final boolean isOnline()
    {
        return this == READY || this == PER_SIDE;
    }

    /** Whether values may be read for the slot: only while its module is online, as isOnline. */
    public final boolean isPermitted()
    {
        return isOnline();
    }

    /**
     * Whether the views that work with the slot's module and its outdoor units may use the slot:
     * its module is up, as isOnline.
     */
    public final boolean isOdu()
    {
        return isOnline();
    }

    /**
     * Whether the views that show only the slot's status and alarms may use the slot: a module
     * sits in it and reports a status, ready or not.
     */
    public final boolean isRing()
    {
        return this != EMPTY;
    }

    /** Makes a SlotStatus for an encoding outside the constants. */
    static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new SlotStatus(name, value);
        }
    }
}
