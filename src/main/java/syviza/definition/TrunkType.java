/*
 * Defines the TrunkType constants Protection (1), Static LA (2) and LACP (3), and the trunkType
 * EnumTable that uses TrunkTypeFactory; only the first two constants are kept in fields.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class TrunkType extends EnumBase
{
    public static final TrunkType protection;

    public static final TrunkType staticLa;

    public static final EnumTable trunkType;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private TrunkType(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    /**
     * TrunkTypeFactory.createValue calls this with an empty attribute array, so the values it
     * makes are built the same way as the constants.
     */
    TrunkType(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        protection = new TrunkType("Protection",1,new AttributeMapUtil[0],(byte)0);
        staticLa = new TrunkType("Static LA",2,new AttributeMapUtil[0],(byte)0);
        new TrunkType("LACP",3,new AttributeMapUtil[0],(byte)0);
        trunkType = new EnumTable("TrunkType",TrunkType.class,new TrunkTypeFactory());
    }
}
