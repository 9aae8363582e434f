/*
 * Defines five clock sources with codes 1 to 5: a BNC input, three RJ45 inputs and the backplane
 * TDM bus. None uses code 0. The descriptor pairs the class with SyncClockSourceFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SyncClockSource extends EnumBase {
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        new SyncClockSource("BNC (Trib 1)", 1, new AttributeMapUtil[0]);
        new SyncClockSource("RJ45 (Trib 2)", 2, new AttributeMapUtil[0]);
        new SyncClockSource("RJ45 (Trib 3)", 3, new AttributeMapUtil[0]);
        new SyncClockSource("RJ45 (Trib 4)", 4, new AttributeMapUtil[0]);
        new SyncClockSource("Backplane TDM Bus", 5, new AttributeMapUtil[0]);
        // enumClass starts null, so SyncClockSource.class is resolved from an empty array's
        // component type and stored.
        Class cls = SyncClockSource.enumClass;
        if (cls == null) {
            cls = (new SyncClockSource[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("SyncClockSource", cls, new SyncClockSourceFactory());
    }

    /**
     * Merges the attribute maps and stores them; the byte only tells this constructor apart.
     */
    private SyncClockSource(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    SyncClockSource(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
