/*
 * Defines four flow-control settings with codes 0 to 3. Only Disabled and Obey and generate are
 * kept in public fields for direct use. After all four are constructed, an EnumTable descriptor
 * pairs the class with FlowControlFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class FlowControl extends EnumBase {
    public static final FlowControl disabled;
    public static final FlowControl obeyAndGenerate;
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        disabled = new FlowControl("Disabled", 0, new AttributeMapUtil[] {});
        obeyAndGenerate = new FlowControl("Obey and generate", 1,
                new AttributeMapUtil[] {});

        // Obey only (2) and Generate only (3) get no field of their own.
        new FlowControl("Obey only", 2,
                new AttributeMapUtil[] {});
        new FlowControl("Generate only", 3,
                new AttributeMapUtil[] {});
        Class cls = FlowControl.enumClass;
        if (cls == null) {
            cls = (new FlowControl[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("FlowControl", cls, new FlowControlFactory());
    }

    /**
     * The byte argument is unused and serves only to separate this signature from the
     * package-private constructor.
     */
    private FlowControl(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    FlowControl(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
