package unnamed;

/**
 * Boxes boolean flags into the shared Boolean constants.
 */
public final class BooleanBox {
    private BooleanBox() {
    }

    public static Boolean toBoolean(boolean value) {
        return value ? Boolean.TRUE : Boolean.FALSE;
    }

    public static Boolean valueOf(boolean value) {
        return toBoolean(value);
    }

    public static Boolean box(boolean value) {
        return toBoolean(value);
    }

    public static Boolean of(boolean value) {
        return toBoolean(value);
    }
}
