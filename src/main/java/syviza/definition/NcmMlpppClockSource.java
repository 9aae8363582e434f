/*
 * Defines the NcmMlpppClockSource constants TDM, GigE and Local at codes 1 to 3, none of them kept
 * in fields, and builds the ncmMlpppClockSource EnumTable with an NcmMlpppClockSourceFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class NcmMlpppClockSource extends EnumBase
{
    public static final EnumTable ncmMlpppClockSource;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private NcmMlpppClockSource(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    /**
     * Other classes in this package can make further values through this constructor, which
     * forwards with marker 0.
     */
    NcmMlpppClockSource(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        // Codes begin at 1; no constant uses 0.
        new NcmMlpppClockSource("TDM",1,new AttributeMapUtil[0],(byte)0);
        new NcmMlpppClockSource("GigE",2,new AttributeMapUtil[0],(byte)0);
        new NcmMlpppClockSource("Local",3,new AttributeMapUtil[0],(byte)0);
        ncmMlpppClockSource = new EnumTable("NcmMlpppClockSource",NcmMlpppClockSource.class,new NcmMlpppClockSourceFactory());
    }
}
