/*
 * Publishes a source value scaled by a power of ten and writes edits back by multiplying by the
 * same factor. The factor is computed once from scale, while operate reads the source again on
 * each call.
 */
package unnamed;

/**
 * Scales a numeric value by a power of ten
 */
public final class ScaledOperation implements portal.publishers.Operation {
    private final portal.publishers.ValueSource2 source;
    private final IntHolder factor;

    /**
     * Create an operation that moves the decimal point a given number of places.
     */
    public ScaledOperation(portal.publishers.ValueSource2 source, int scale) {
        this.source = source;
        new IntHolder(scale);
        this.factor = new IntHolder(DecimalMath2.powerOfTen(scale));
    }

    public final portal.publishers.PublishedValue2[] getOperands() {
        return new portal.publishers.PublishedValue2[]{this.source};
    }

    public final Object operate() {
        IntHolder value = (IntHolder) source.getValue();
        return value.scale(factor);
    }

    public final void inverse(Object value) {
        // Undoes operate by multiplying with the factor operate scales by, and hands the result to
        // the source's matches.
        source.matches(((IntHolder) value).multiply(factor));
    }
}
