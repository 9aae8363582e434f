/*
 * Defines the EthernetPortDuplex constants Unknown (-1), Auto (0), Half (1) and Full (2), and
 * builds the ethernetPortDuplex EnumTable with a FirstVariantConstantFactory. Unknown is the only
 * constant not kept in a field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class EthernetPortDuplex extends EnumBase
{
    public static final EthernetPortDuplex auto;

    public static final EthernetPortDuplex half;

    public static final EthernetPortDuplex full;

    /**
     * The duplex a port is set back to when it is re-enabled or chosen: Auto.
     */
    public static final EthernetPortDuplex DEFAULT;

    public static final EnumTable ethernetPortDuplex;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private EthernetPortDuplex(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    EthernetPortDuplex(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        // Code -1 is created first and sits below Auto, so the codes run from -1 to 2; no field
        // refers to this constant.
        new EthernetPortDuplex("Unknown",-1,new AttributeMapUtil[0],(byte)0);
        auto = new EthernetPortDuplex("Auto",0,new AttributeMapUtil[0],(byte)0);
        half = new EthernetPortDuplex("Half",1,new AttributeMapUtil[0],(byte)0);
        full = new EthernetPortDuplex("Full",2,new AttributeMapUtil[0],(byte)0);
        DEFAULT = auto;
        ethernetPortDuplex = new EnumTable("EthernetPortDuplex",EthernetPortDuplex.class,new FirstVariantConstantFactory());
    }
}
