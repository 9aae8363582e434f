/*
 * Defines six loopback settings as DppLoopback values with codes 0 to 5, from NONE to
 * NEAR_END_LOOP. After they are constructed, it builds an EnumTable descriptor named DppLoopback
 * that pairs this class with DppLoopbackFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class DppLoopback extends EnumBase {
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        new DppLoopback("NONE", 0, new AttributeMapUtil[0]);
        new DppLoopback("LINE_FACING", 1, new AttributeMapUtil[0]);
        new DppLoopback("RADIO_FACING", 2, new AttributeMapUtil[0]);
        new DppLoopback("FAR_END_LOOP", 3, new AttributeMapUtil[0]);
        new DppLoopback("TC_FRAME", 4, new AttributeMapUtil[0]);
        new DppLoopback("NEAR_END_LOOP", 5, new AttributeMapUtil[0]);
        // enumClass starts null during class initialisation, so DppLoopback.class is derived here
        // from an empty array and cached.
        Class cls = DppLoopback.enumClass;
        if (cls == null) {
            cls = (new DppLoopback[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("DppLoopback", cls, new DppLoopbackFactory());
    }

    /**
     * Merges the attribute maps into one before storing them; every value built here passes an
     * empty array.
     */
    private DppLoopback(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    DppLoopback(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
