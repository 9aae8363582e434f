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
     * @param p1 the value.
     * @return the product.
     */
    public final Object forward(Object p1) {
        // Input must be an IntHolder; anything else throws ClassCastException.
        return ((IntHolder) p1).multiply(this.factor);
    }

    /**
     * Scales the value by the factor.
     *
     * @param p1 the value.
     * @return the scaled value.
     */
    public final Object transform(Object p1) {
        return ((IntHolder) p1).scale(factor);
    }
}
