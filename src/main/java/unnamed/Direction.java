/*
 * Fixed two-value direction type; each value carries a localized label for display and a
 * one-letter code for storage.
 */
package unnamed;

public final class Direction {
    final String label;
    final String code;
    public static final Direction FORWARD = new Direction(Messages.forwardLabel.join(new String[0]),
            "F");
    public static final Direction BACKWARD = new Direction(Messages.backwardLabel.join(new String[0]),
            "B");
    private Direction(final String label, final String code) {
        this.label = label;
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    public final String toString() {
        return label;
    }

    /**
     * Maps "F" and "B" back to their constants; any other code gives null, and a null argument
     * throws NullPointerException.
     */
    public static final Direction fromCode(final String value) {
        if (value.equals(FORWARD.code)) return FORWARD;
        if (value.equals(BACKWARD.code)) return BACKWARD;
        return null;
    }
}
