package unnamed;

/**
 * Decides from a selection mode whether a control bound to it may be used.
 */
public final class SelectionCondition {

    /** Usable while the selection holds one value at most. */
    public static final SelectionCondition DEFAULT = new SelectionCondition();

    private SelectionCondition() {
    }

    /**
     * True for a value that is there and, where it is a selection mode, not multi-valued.
     */
    final boolean accepts(Object value) {
        if (value == null) {
            return false;
        }
        return !(value instanceof SelectionMode) || !((SelectionMode) value).isMultiValued();
    }
}
