package unnamed;

/** Defines an enumeration of context modes, held in bits 4 to 7 of a context's flags. */
public final class ContextMode extends NamedValue {

    public static final ContextMode ACTIVE = new ContextMode("ACTIVE", 0x0010);

    public static final ContextMode PASSIVE = new ContextMode("PASSIVE", 0x0020);

    private ContextMode(String name, int value) {
        super(name, value);
    }

    /** The bits this mode adds to a context's flags. */
    public final int code() {
        return getValue();
    }

    public static ContextMode fromCode(int flags) {
        // Only bits 4 to 7 are compared, so 0x0113 gives ACTIVE and 0x0040 gives null.
        final int masked = 0xF0 & flags;
        if (masked == ACTIVE.getValue()) {
            return ACTIVE;
        }
        if (masked == PASSIVE.getValue()) {
            return PASSIVE;
        }
        return null;
    }
}
