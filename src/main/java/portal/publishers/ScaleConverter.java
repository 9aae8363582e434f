/*
 * Converter between raw and scaled IntHolder values. transform divides by the factor and rebuilds
 * an IntHolder from the quotient's intValue, so any fraction is lost; forward multiplies back.
 * E.g. with factor 10, 120 shows as 12, and 12 writes back as 120.
 */
package portal.publishers;

import unnamed.IntHolder;

public final class ScaleConverter implements Converter {
    private IntHolder factor;

    public ScaleConverter(double factor0) {
        factor = new IntHolder(factor0);
    }

    public final Object forward(Object value) {
        IntHolder holder = (IntHolder)value;
        return holder.multiply(factor);
    }

    public final Object transform(Object value) {
        IntHolder holder = (IntHolder)value;
        return new IntHolder(holder.divide(factor).intValue());
    }
}
