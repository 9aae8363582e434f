package unnamed;

/**
 * Whether a radio works in a standard frequency band or in a non-standard one; the object
 * definitions may give each its display text.
 */
public final class FrequencyBandType extends EnumBase
{
    public static final EnumTable TYPE = new EnumTable("Frequency Band Type", FrequencyBandType.class, new Factory());
    public static final FrequencyBandType STANDARD = new FrequencyBandType("Standard", 0);
    public static final FrequencyBandType NON_STANDARD = new FrequencyBandType("Non-Standard", 1);

    static
    {
        EnumBase.register(new FrequencyBandType[] { STANDARD, NON_STANDARD }, FrequencyBandType.class);
    }

    FrequencyBandType(String name, int code)
    {
        super(name, code);
    }

    /**
     * STANDARD for true, NON_STANDARD for false.
     */
    public static FrequencyBandType of(boolean standard)
    {
        return standard ? STANDARD : NON_STANDARD;
    }

    public final String getDisplayText()
    {
        return getDisplay();
    }

    /**
     * Makes the band type for an encoding that neither constant covers.
     */
    static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new FrequencyBandType(name, value);
        }
    }
}
