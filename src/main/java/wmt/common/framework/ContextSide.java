package wmt.common.framework;

/**
 * The side of a protected slot or ODU, as the last letter of a context name gives it: "a",
 * "b", or none.
 */
public final class ContextSide {

    public static final ContextSide none = new ContextSide("");
    public static final ContextSide A = new ContextSide("a");
    public static final ContextSide B = new ContextSide("b");

    private final String suffix;

    private ContextSide(String suffix) {
        this.suffix = suffix;
    }

    /** The side of a name's suffix; none for an empty or unknown suffix. */
    public static ContextSide fromSuffix(String suffix) {
        if (A.suffix.equals(suffix)) {
            return A;
        }
        if (B.suffix.equals(suffix)) {
            return B;
        }
        return none;
    }

    public final String getSuffix() {
        return suffix;
    }

    public final String toString() {
        return suffix;
    }
}
