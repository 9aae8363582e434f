package wmt.common.framework;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * The key code of a signal, as the terminal codes it; NONE (0) is a signal with no key. MAPPER
 * maps codes to values, making a value on demand for a code that no constant covers.
 */
public final class KeyCode extends EnumBase
{
    public static final KeyCode NONE = new KeyCode("None", 0);

    public static final EnumTable MAPPER;

    static
    {
        EnumBase.registerValues(new KeyCode[] { NONE }, KeyCode.class);
        MAPPER = new EnumTable("KeyCode", KeyCode.class, new Factory());
    }

    private KeyCode(String name, int code)
    {
        super(name, code);
    }

    /** Makes a KeyCode named after a code that no constant covers. */
    private static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new KeyCode(name, value);
        }
    }
}
