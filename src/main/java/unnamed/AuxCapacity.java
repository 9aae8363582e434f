package unnamed;

/**
 * Aux channel capacity of a terminal, as its aux channel setting gives it: the encoding is the
 * number of aux channels. NONE has no channel; DEFAULT, the single channel, is used when the
 * setting cannot be read.
 */
public final class AuxCapacity extends EnumBase
{
    public static final AuxCapacity NONE = new AuxCapacity("None", 0);
    public static final AuxCapacity DEFAULT = new AuxCapacity("1", 1);
    /** The capacity of a setting's encoding; an encoding that no constant covers gets a value of its own. */
    public static final EnumTable TYPE = new EnumTable("AuxCapacity", AuxCapacity.class, new ValueFactory());

    private AuxCapacity(String name, int channels)
    {
        super(name, channels);
    }

    public final int getChannelCount()
    {
        return getCode();
    }

    /** Makes the AuxCapacity of an encoding. */
    static final class ValueFactory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new AuxCapacity(name, value);
        }
    }
}
