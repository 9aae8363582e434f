/*
 * Defines two Tagging constants, All (0) and Only Untagged (1), keeps both in fields, and builds
 * the tagging EnumTable with a ThirdVariantConstantFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class Tagging extends EnumBase
{
    public static final Tagging all;

    public static final Tagging onlyUntagged;

    public static final EnumTable tagging;

    // The byte parameter only keeps this constructor apart from the package-private one.
    private Tagging(final String s, final int value, final AttributeMapUtil[] aattr, final byte marker)
    {
        super(s,value);
        setAttributes(AttributeMapUtil.merge(aattr));
    }

    Tagging(final String s, final int value, final AttributeMapUtil[] aattr)
    {
        this(s,value,aattr,(byte)0);
    }

    static
    {
        all = new Tagging("All",0,new AttributeMapUtil[0],(byte)0);
        onlyUntagged = new Tagging("Only Untagged",1,new AttributeMapUtil[0],(byte)0);
        // Constructed after both constants, so the all and onlyUntagged fields are already set
        // when this line runs.
        tagging = new EnumTable("Tagging",Tagging.class,new ThirdVariantConstantFactory());
    }
}
