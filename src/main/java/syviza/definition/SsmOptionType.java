package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class SsmOptionType extends EnumBase {
    public static final SsmOptionType optionI;
    public static final SsmOptionType optionII;
    public static final EnumTable descriptor;
    private static Class enumClass;

    static {
        optionI = new SsmOptionType("Option I", 1, new AttributeMapUtil[] {});
        optionII = new SsmOptionType("Option II", 2,
                new AttributeMapUtil[] {});
        // enumClass is null during initialisation, so SsmOptionType.class is derived here and
        // cached.
        Class cls = SsmOptionType.enumClass;
        if (cls == null) {
            cls = (new SsmOptionType[0]).getClass().getComponentType();
            enumClass = cls;
        }

        descriptor = new EnumTable("SsmOptionType", cls, new SsmOptionTypeFactory());
    }

    /**
     * The byte is unused; it only separates this signature from the package-private one.
     */
    private SsmOptionType(String s, int i, AttributeMapUtil[] attributes, byte b) {
        super(s, i);
        this.setAttributes(AttributeMapUtil.merge(attributes));
    }

    SsmOptionType(String s, int i, AttributeMapUtil[] attributes) {
        this(s, i, attributes, (byte) 0);
    }
}
