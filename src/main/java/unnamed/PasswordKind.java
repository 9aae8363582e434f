/*
 * Fixed set of three password kinds with ordinals 0 to 2, registered with EnumBase when the
 * class loads.
 */
package unnamed;

/**
 * Type-safe enumeration of password kinds.
 */
public final class PasswordKind extends EnumBase {

    public static final PasswordKind add =
            new PasswordKind("add", 0);
    public static final PasswordKind authPwd =
            new PasswordKind("authPwd", 1);
    public static final PasswordKind privPwd = new PasswordKind("privPwd",
            2);

    private static final PasswordKind[] VALUES = {add, authPwd, privPwd};

    private static final Class componentType;

    static {
        // VALUES is declared above this block, so it is already filled when values() runs here;
        // moving the block earlier would clone a null array.
        final PasswordKind[] values = values();
        componentType = new PasswordKind[0].getClass().getComponentType();
        EnumBase.registerValues(values, componentType);
    }

    public static PasswordKind[] values() {
        // A copy is returned, so callers cannot alter the shared array.
        return (PasswordKind[]) VALUES.clone();
    }

    private PasswordKind(final String name, final int ordinal) {
        super(name, ordinal);
    }
}
