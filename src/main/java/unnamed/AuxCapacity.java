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

    private AuxCapacity(String name, int channels)
    {
        super(name, channels);
    }

    public final int getChannelCount()
    {
        return getCode();
    }
}
