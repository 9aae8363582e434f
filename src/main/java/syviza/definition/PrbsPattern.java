/*
 * Defines two patterns, 2^15-1 as value 1 and 2^20-1 as value 7, and builds the TYPE table with a
 * PrbsPatternFactory at class load.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PrbsPattern extends EnumBase
{

    public static final EnumTable TYPE;
    private static Class componentClass;

    private PrbsPattern(String s, int i, AttributeMapUtil attributes[], byte b)
    {
        super(s, i);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    PrbsPattern(String s, int i, AttributeMapUtil attributes[])
    {
        this(s, i, attributes, (byte)0);
    }

    static 
    {
        new PrbsPattern("2^15-1", 1, new AttributeMapUtil[0]);
        new PrbsPattern("2^20-1", 7, new AttributeMapUtil[0]);
        Class type;
        // On first load componentClass is null, so PrbsPattern's Class is cached here.
        if((type = componentClass) == null)
            componentClass = type = (new PrbsPattern[0]).getClass().getComponentType();
        TYPE = new EnumTable("PrbsPattern", type, new PrbsPatternFactory());
    }
}
