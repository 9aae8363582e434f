/*
 * Defines three NsmPrbsPattern values, None, 2^15-1 and 2^20-1, as 0, 1 and 2, and builds the TYPE
 * table with a NinthVariantConstantFactory at class load.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class NsmPrbsPattern extends EnumBase
{

    public static final EnumTable TYPE;
    private static Class componentClass;

    private NsmPrbsPattern(String s, int i, AttributeMapUtil attributes[], byte b)
    {
        super(s, i);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    NsmPrbsPattern(String s, int i, AttributeMapUtil attributes[])
    {
        this(s, i, attributes, (byte)0);
    }

    static 
    {
        new NsmPrbsPattern("None", 0, new AttributeMapUtil[0]);
        new NsmPrbsPattern("2^15-1", 1, new AttributeMapUtil[0]);
        // The same 2^20-1 name takes value 2 here but 7 in PrbsPattern.
        new NsmPrbsPattern("2^20-1", 2, new AttributeMapUtil[0]);
        Class type;
        // componentClass is null on first load, so NsmPrbsPattern's Class is cached here.
        if((type = componentClass) == null)
            componentClass = type = (new NsmPrbsPattern[0]).getClass().getComponentType();
        TYPE = new EnumTable("NsmPrbsPattern", type, new NinthVariantConstantFactory());
    }
}
