/*
 * Defines four modes with codes 1 to 4, Transmit, Off, Receive and SSM Auto, and keeps each one in
 * a public field. After all four are built, an EnumTable descriptor pairs the class with
 * SynceArtModeConstantFactory. No mode uses code 0.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SynceArtMode extends EnumBase {
    public static final SynceArtMode Transmit;
    public static final SynceArtMode off;
    public static final SynceArtMode receive;
    public static final SynceArtMode ssmAuto;
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        Transmit = new SynceArtMode("Transmit", 1,
                new AttributeMapUtil[] {});
        off = new SynceArtMode("Off", 2,
                new AttributeMapUtil[] {});
        receive = new SynceArtMode("Receive", 3,
                new AttributeMapUtil[] {});
        ssmAuto = new SynceArtMode("SSM Auto", 4,
                new AttributeMapUtil[] {});
        // enumClass is null while the class initialises, so SynceArtMode.class is derived from an
        // empty array and cached.
        Class cls = SynceArtMode.enumClass;
        if (cls == null) {
            cls = (new SynceArtMode[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("SynceArtMode", cls, new SynceArtModeConstantFactory());
    }

    /**
     * The byte is never read; its only role is to make this signature differ from the
     * three-argument constructor, which passes 0.
     */
    private SynceArtMode(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Package-private so SynceArtModeConstantFactory can build values for codes not listed.
     */
    SynceArtMode(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
