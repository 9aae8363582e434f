/*
 * Lists four mirror modes numbered 0 to 3, keeping Ingress, Egress and Both as constants while
 * value 0 exists only through its construction, then builds the TYPE table with a
 * ModeValueFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class MirrorMode extends EnumBase
{

    public static final MirrorMode INGRESS;
    public static final MirrorMode EGRESS;
    public static final MirrorMode BOTH;
    public static final EnumTable TYPE;
    private static Class componentClass;

    static 
    {
        new MirrorMode("Diable", 0, new AttributeMapUtil[0]);
        INGRESS = new MirrorMode("Ingress", 1, new AttributeMapUtil[0]);
        EGRESS = new MirrorMode("Egress", 2, new AttributeMapUtil[0]);
        BOTH = new MirrorMode("Both", 3, new AttributeMapUtil[0]);
        // Held as Object and cast back to Class below; the first load finds componentClass null
        // and fills it with MirrorMode's Class.
        Object type = componentClass;
        if(type == null)
        {
            type = new MirrorMode[0].getClass().getComponentType();
            componentClass = ((Class) (type));
        }
        TYPE = new EnumTable("MirrorMode", ((Class) (type)), new ModeValueFactory());
    }

    private MirrorMode(String s, int i, AttributeMapUtil attributes[], byte b)
    {
        super(s, i);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    MirrorMode(String s, int i, AttributeMapUtil attributes[])
    {
        this(s, i, attributes, (byte)0);
    }
}
