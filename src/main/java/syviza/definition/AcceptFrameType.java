/*
 * Defines the AcceptFrameType constants ONLY_UNTAG, ONLY_TAG and ALL at codes 0 to 2, none of them
 * kept in fields, and builds the acceptFrameType EnumTable with a FourthVariantConstantFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class AcceptFrameType extends EnumBase
{
    public static final EnumTable acceptFrameType;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private AcceptFrameType(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    AcceptFrameType(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        new AcceptFrameType("ONLY_UNTAG",0,new AttributeMapUtil[0],(byte)0);
        new AcceptFrameType("ONLY_TAG",1,new AttributeMapUtil[0],(byte)0);
        new AcceptFrameType("ALL",2,new AttributeMapUtil[0],(byte)0);
        // The factory passed here is a FourthVariantConstantFactory, not one named after this type; the
        // table is built after all three constants.
        acceptFrameType = new EnumTable("AcceptFrameType",AcceptFrameType.class,new FourthVariantConstantFactory());
    }
}
