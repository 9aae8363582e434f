/*
 * Defines two RfBandSelector constants, "5.8GHz" at code 0 and "L6GHz" at code 1, and then builds
 * the rfBandSelector EnumTable with an RfBandSelectorFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class RfBandSelector extends EnumBase
{
    public static final EnumTable rfBandSelector;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private RfBandSelector(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    RfBandSelector(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        // No field keeps these instances; the class exposes only the table.
        new RfBandSelector("5.8GHz",0,new AttributeMapUtil[0],(byte)0);
        new RfBandSelector("L6GHz",1,new AttributeMapUtil[0],(byte)0);
        rfBandSelector = new EnumTable("RfBandSelector",RfBandSelector.class,new RfBandSelectorFactory());
    }
}
