package syviza.definition;

import unnamed.EnumBase;

/**
 * The rights a user's access level grants, in rising order: to use the terminal (0), to
 * configure it (1) and to write to it (2).
 */
public final class AccessRight extends EnumBase
{
    public static final AccessRight terminal = new AccessRight("Terminal", 0);
    public static final AccessRight configure = new AccessRight("Configure", 1);
    public static final AccessRight WRITE = new AccessRight("Write", 2);

    static
    {
        EnumBase.registerValues(new AccessRight[] { terminal, configure, WRITE }, AccessRight.class);
    }

    private AccessRight(String name, int code)
    {
        super(name, code);
    }
}
