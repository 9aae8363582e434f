package unnamed;

/**
 * Values that a spinner shows when it has no number to show.
 */
final class SpinnerValues {
    /** Shown as an empty field. */
    static final String NONE = "";

    private SpinnerValues() {
    }
}
