package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * The type of bus frame that a traffic frame needs, as the terminal codes it; its name is shown
 * as the required bus type. Each line rate's frame has the code of that rate's index: None (0),
 * E1 (1), T1 (2), E3 (3), DS3 (4) and STM-1 (5).
 */
public final class FrameType extends EnumBase
{
    public static final FrameType NONE = new FrameType("None", 0);
    public static final FrameType E1 = forRate(LineRate.RATE_1);
    public static final FrameType T1 = forRate(LineRate.RATE_2);
    public static final FrameType E3 = forRate(LineRate.RATE_3);
    public static final FrameType DS3 = forRate(LineRate.RATE_4);
    public static final FrameType STM1 = forRate(LineRate.RATE_5);
    public static final EnumTable TYPE = new EnumTable("FrameType", FrameType.class, new ValueFactory());

    public FrameType(String name, int code)
    {
        super(name, code);
    }

    private static FrameType forRate(LineRate rate)
    {
        return new FrameType(rate.getLabel(), rate.getIndex());
    }

    /**
     * The frame that lines of the given rate need, or NONE for a rate that has no bus frame.
     */
    public static FrameType forLine(LineRate rate)
    {
        try
        {
            return (FrameType)EnumBase.forEncoding(FrameType.class, rate.getIndex());
        }
        catch(IllegalArgumentException ex)
        {
            return NONE;
        }
    }

    /**
     * Makes a FrameType for codes outside the constants.
     */
    static final class ValueFactory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new FrameType(name, value);
        }
    }
}
