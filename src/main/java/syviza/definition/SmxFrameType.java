/*
 * Defines the two frame types, VC4 with code 1 and VC3 with code 2, and keeps both in public
 * fields. No value has code 0. The descriptor pairs the class with SmxFrameTypeConstantFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SmxFrameType extends EnumBase {
    public static final SmxFrameType vc4;
    public static final SmxFrameType vc3;
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        vc4 = new SmxFrameType("VC4", 1, new AttributeMapUtil[] {});
        vc3 = new SmxFrameType("VC3", 2, new AttributeMapUtil[] {});
        // enumClass starts null, so SmxFrameType.class is derived from an empty array and cached.
        Class cls = SmxFrameType.enumClass;
        if (cls == null) {
            cls = (new SmxFrameType[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("SmxFrameType", cls, new SmxFrameTypeConstantFactory());
    }

    /**
     * Merges the attribute maps and stores them; the byte is not read.
     */
    private SmxFrameType(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Package-private, for use by SmxFrameTypeConstantFactory.
     */
    SmxFrameType(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
