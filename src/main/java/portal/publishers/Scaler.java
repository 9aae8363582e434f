package portal.publishers;

import unnamed.IntHolder;

/**
 * The two directions use different IntHolder operations, multiply for inverse and scale for
 * transform, so they need not undo each other.
 */
public final class Scaler implements Converter {
    /**
     * Constructor for the Scaler object.
     *
     * @param scale the scale factor.
     */
    public Scaler(double scale) {
        factor = new IntHolder(scale);
    }

    private IntHolder factor;

    /**
     * Multiplies the value by the factor.
     *
     * @param value the value.
     * @return the product.
     */
    public final Object forward(Object value) {
        // Input must be an IntHolder; anything else throws ClassCastException.
        return ((IntHolder) value).multiply(this.factor);
    }

    /**
     * Scales the value by the factor.
     *
     * @param value the value.
     * @return the scaled value.
     */
    public final Object transform(Object value) {
        return ((IntHolder) value).scale(factor);
    }
}
