/*
 * Defines four PRBS modes with codes 0 to 3. Only Disabled (0) is kept in a public field, and the
 * other three exist only through their construction here. After the values are built, an EnumTable
 * descriptor pairs the class with NcmPrbsModeConstantFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class NcmPrbsMode extends EnumBase {
    public static final NcmPrbsMode disabled;
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        disabled = new NcmPrbsMode("Disabled", 0, new AttributeMapUtil[] {});

        new NcmPrbsMode("Generate Only", 1,
                new AttributeMapUtil[] {});
        new NcmPrbsMode("Analyse Only", 2,
                new AttributeMapUtil[] {});
        new NcmPrbsMode("Generate and Analyse", 3,
                new AttributeMapUtil[] {});
        // enumClass is null at first, so NcmPrbsMode.class is found through an empty array's
        // component type and stored.
        Class cls = NcmPrbsMode.enumClass;
        if (cls == null) {
            cls = (new NcmPrbsMode[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("NcmPrbsMode", cls, new NcmPrbsModeConstantFactory());
    }

    /**
     * Merges the given attribute maps through AttributeMapUtil and stores the result; the byte is
     * not read.
     */
    private NcmPrbsMode(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    /**
     * Package-private so NcmPrbsModeConstantFactory can make values for unlisted codes.
     */
    NcmPrbsMode(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
