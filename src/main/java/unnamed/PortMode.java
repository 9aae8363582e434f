/*
 * Defines port mode literals with ordinals 0 to 10, named from localized messages or fixed
 * strings. Only TYPE_ZERO and TYPE_ONE are kept in fields. The rest exist only through whatever
 * the EnumBase constructor does with new instances.
 */
package unnamed;

public final class PortMode extends EnumBase {
    /** Enum type descriptor. */
    public final static EnumTable typeDescriptor = new EnumTable(Messages.portModeType.join(new String[0]), clazz(),
            new ObjectFactory2());

    public final static PortMode TYPE_ZERO = new PortMode(Messages.typeZero.join(new String[0]), 0);
    public final static PortMode TYPE_ONE = new PortMode(Messages.typeOne.join(new String[0]), 1);

    // The remaining literals are created but not kept in fields.
    static {
        new PortMode(LocalizedText.standardRac30.join(new String[0]), 2);
        new PortMode(LocalizedText.rac30v3Compatible.join(new String[0]), 3);
        new PortMode(LocalizedText.standardRac10.join(new String[0]), 4);
        new PortMode(LocalizedText.standardRac40.join(new String[0]), 5);
        new PortMode(Messages.disabled.join(new String[0]), 6);
        new PortMode("CPM", 7);
        new PortMode(LocalizedText.standardRac60.join(new String[0]), 8);
        new PortMode("UNKNOWN[9]", 9);
        new PortMode("UNKNOWN[10]", 10);
    }

    /** The type descriptor under the names its callers use. */
    public final static EnumTable TYPE = typeDescriptor;
    public final static EnumTable OPTIONS = typeDescriptor;
    public final static EnumTable registry = typeDescriptor;

    /** The mode a value starts with before the device reports one: encoding 0. */
    public final static PortMode DEFAULT = TYPE_ZERO;

    /** The disabled mode (encoding 6): a port in it is not set up for use. */
    public final static PortMode UNSET = (PortMode) EnumBase.forEncoding(PortMode.class, 6);

    PortMode(String name, int ordinal) {
        super(name, ordinal);
    }

    private final static Class enumClass;

    static {
        // enumClass is only ever null, so clazz always takes the fallback branch.
        enumClass = null;
    }

    private final static Class clazz() {
        Class result = enumClass;
        if (result == null) {
            // The component type of a PortMode array is PortMode.class.
            result = new PortMode[0].getClass().getComponentType();
        }
        return result;
    }
}
