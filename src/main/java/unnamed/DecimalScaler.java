package unnamed;

import java.math.BigDecimal;

/**
 * Converts by a power of ten; the scale is the one asked for in the constructor.
 */
public final class DecimalScaler implements portal.publishers.Converter {
    private int scale = 1;

    public DecimalScaler(int requestedScale) {
        this.scale = requestedScale;
    }

    /**
     * The factor is 10 set to the current scale.
     */
    private BigDecimal scaleFactor() {
	return DecimalMath.setScale(DecimalMath.fromInt(10),this.scale);
    }

    public final Object forward(Object value) {
	BigDecimal decimal = ((IntHolder)value).bigDecimalValue();
        return new IntHolder(decimal.multiply(this.scaleFactor()));
    }

    public final Object transform(Object value) {
	BigDecimal decimal = ((IntHolder)value).bigDecimalValue();
        // Truncates toward zero both when setting the scale and when dividing.
        return new IntHolder(decimal.setScale(this.scale,BigDecimal.ROUND_DOWN).divide(this.scaleFactor(),BigDecimal.ROUND_DOWN));
    }
}
