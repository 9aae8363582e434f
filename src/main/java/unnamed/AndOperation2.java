/*
 * Combines two Boolean value sources with logical AND; operate reads both current values, and
 * getOperands exposes both sources.
 */
package unnamed;

/**
 * The AND operation of two values. Inversion sets only the left operand.
 */
final class AndOperation2 implements portal.publishers.InvertibleOperation {
    private portal.publishers.ValueSource2 left;
    private portal.publishers.ValueSource2 right;

    AndOperation2(portal.publishers.ValueSource2 left, portal.publishers.ValueSource2 right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Builds a new two-element array on each call, left source first.
     */
    public final portal.publishers.PublishedValue2[] getOperands() {
        return new portal.publishers.PublishedValue2[] {
                this.left, this.right
        };
    }

    public final void inverse(Object value) {
        // A non-Boolean value throws ClassCastException; since the right source is untouched,
        // inverse(TRUE) with right FALSE still leaves operate returning false.
        Boolean bval = (Boolean) value;
        this.left.setValue(bval);

    }

    public final Object operate() {
        // Both values must be Booleans; && short-circuits, so the right value is not read when the
        // left is false.
        return CalendarFormatter.toBoolean(((Boolean) this.left.getValue()).booleanValue()
                && ((Boolean) this.right.getValue()).booleanValue());
    }

}
