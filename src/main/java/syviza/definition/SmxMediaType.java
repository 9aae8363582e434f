/*
 * Defines the media types SONET (1) and SDH (2) as constants and, at class load, builds the TYPE
 * table from SmxMediaType's Class and a new CommandFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SmxMediaType extends EnumBase
{

    public static final SmxMediaType SONET;
    public static final SmxMediaType SDH;
    public static final EnumTable TYPE;
    private static Class componentClass;

    private SmxMediaType(String s, int i, AttributeMapUtil attributes[], byte b)
    {
        super(s, i);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    SmxMediaType(String s, int i, AttributeMapUtil attributes[])
    {
        this(s, i, attributes, (byte)0);
    }

    static 
    {
        SONET = new SmxMediaType("SONET", 1, new AttributeMapUtil[0]);
        SDH = new SmxMediaType("SDH", 2, new AttributeMapUtil[0]);
        Class type;
        // Assigns and tests in one expression; since componentClass is null on first load, both it
        // and type receive SmxMediaType's Class here.
        if((type = componentClass) == null)
            componentClass = type = (new SmxMediaType[0]).getClass().getComponentType();
        TYPE = new EnumTable("SmxMediaType", type, new CommandFactory());
    }
}
