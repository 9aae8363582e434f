/*
 * Defines three packet generator modes with codes 0 to 2. Once they exist, an EnumTable descriptor
 * named PktGenMode is built with PktGenModeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class PktGenMode extends EnumBase {
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        new PktGenMode("faces Bobcat switch", 0, new AttributeMapUtil[0]);
        new PktGenMode("faces TDM bus", 1, new AttributeMapUtil[0]);
        new PktGenMode("invalid/default configuration", 2, new AttributeMapUtil[0]);
        // enumClass is null while the class initialises, so PktGenMode.class is derived here and
        // cached.
        Class cls = PktGenMode.enumClass;
        if (cls == null) {
            cls = (new PktGenMode[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("PktGenMode", cls, new PktGenModeFactory());
    }

    /**
     * The byte argument is not read and only distinguishes the signature.
     */
    private PktGenMode(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    PktGenMode(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
