package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.UnknownValueFactory;

/**
 * The administrative state that a port or filter is set to: Disabled (0) or Enabled (1).
 */
public final class AdminState extends EnumBase
{
    public static final AdminState DISABLED = new AdminState("Disabled", 0);
    public static final AdminState ENABLED = new AdminState("Enabled", 1);
    public static final EnumTable TYPE;

    static
    {
        EnumBase.registerValues(new AdminState[] { DISABLED, ENABLED }, AdminState.class);
        TYPE = new EnumTable("AdminState", AdminState.class, new Factory());
    }

    private AdminState(String name, int code)
    {
        super(name, code);
    }

    /** Makes an AdminState named after a code that no constant covers. */
    private static final class Factory extends UnknownValueFactory
    {
        public final EnumBase createValue(String name, int value)
        {
            return new AdminState(name, value);
        }
    }
}
