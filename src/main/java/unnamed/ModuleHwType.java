package unnamed;

/**
 * The hardware type a module reports (the object definitions' ENUM_MODULE_HW_TYPE). The program
 * names no type of its own: every encoding gets its value from the TYPE table's factory, and the
 * definitions give it its display text.
 */
public final class ModuleHwType extends EnumBase
{
    public static final EnumTable TYPE = new EnumTable("ModuleHwType", ModuleHwType.class, new Factory());

    ModuleHwType(String name, int code)
    {
        super(name, code);
    }

    /** Makes a ModuleHwType for an encoding. */
    static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new ModuleHwType(name, value);
        }
    }
}
