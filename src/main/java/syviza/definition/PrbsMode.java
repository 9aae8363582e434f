/*
 * Defines three PrbsMode constants, one with no PRBS at code 0, one for a switch port at code 1
 * and one for the FPGA TC port at code 2, and then builds the prbsMode EnumTable with a
 * PrbsModeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PrbsMode extends EnumBase
{
    public static final PrbsMode prbsNone;

    public static final PrbsMode prbsOnSwitchPort;

    public static final PrbsMode prbsOnFpgaPort;

    public static final EnumTable prbsMode;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private PrbsMode(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    PrbsMode(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        // prbsNone holds code 0, prbsOnSwitchPort holds code 1 and prbsOnFpgaPort holds code 2.
        prbsNone = new PrbsMode("NO PRBS",0,new AttributeMapUtil[0],(byte)0);
        prbsOnSwitchPort = new PrbsMode("PRBS on the bobcat switch port",1,new AttributeMapUtil[0],(byte)0);
        prbsOnFpgaPort = new PrbsMode("PRBS on the FPGA TC port",2,new AttributeMapUtil[0],(byte)0);
        prbsMode = new EnumTable("PrbsMode",PrbsMode.class,new PrbsModeFactory());
    }
}
