/*
 * Defines four TcMode constants with upper-case names at codes 0 to 3, none of them stored in a
 * field, and then builds the tcMode EnumTable with a TypeValueFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class TcMode extends EnumBase
{
    public static final EnumTable tcMode;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private TcMode(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    TcMode(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        new TcMode("ES_COMPATIBLE",0,new AttributeMapUtil[0],(byte)0);
        new TcMode("RFD",1,new AttributeMapUtil[0],(byte)0);
        new TcMode("RESILIENT",2,new AttributeMapUtil[0],(byte)0);
        new TcMode("AM",3,new AttributeMapUtil[0],(byte)0);
        // Created after the four constants, so all of them have already been constructed when the
        // table is built.
        tcMode = new EnumTable("TcMode",TcMode.class,new TypeValueFactory());
    }
}
