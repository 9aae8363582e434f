/*
 * Defines two SNMP version settings, All versions (1) and SNMPv3 only (2), as the constants
 * v1And2And3 and Version3, then builds the TYPE table with a SeventhVariantConstantFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SnmpServerVerEnabled extends EnumBase
{
    public static final SnmpServerVerEnabled v1And2And3;
    public static final SnmpServerVerEnabled Version3;
    public static final EnumTable TYPE;
    private static Class componentClass;

    static
    {
        v1And2And3 = new SnmpServerVerEnabled("All versions", 1, new AttributeMapUtil[0]);
        Version3 = new SnmpServerVerEnabled("SNMPv3 only", 2, new AttributeMapUtil[0]);

        // Declared as Object and cast to Class twice; on first load componentClass is null, so it
        // receives SnmpServerVerEnabled's Class.
        Object type;
        if ((type = componentClass) == null) {
            type = new SnmpServerVerEnabled[0].getClass().getComponentType();
            componentClass = (Class) type;
        }
        TYPE = new EnumTable("SnmpServerVerEnabled", (Class) type, new SeventhVariantConstantFactory());
    }

    private SnmpServerVerEnabled(String s, int i, AttributeMapUtil[] attributes, byte b)
    {
        super(s, i);
        setAttributes(AttributeMapUtil.merge(attributes));
    }

    SnmpServerVerEnabled(String s, int i, AttributeMapUtil[] attributes)
    {
        this(s, i, attributes, (byte)0);
    }
}
