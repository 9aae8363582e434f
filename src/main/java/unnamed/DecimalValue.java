package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * An immutable decimal number with the arithmetic that the decimal helpers need.
 */
public final class DecimalValue {

    private final BigDecimal value;

    public DecimalValue(BigDecimal value) {
        this.value = value;
    }

    public DecimalValue(int value) {
        this(BigDecimal.valueOf(value));
    }

    public DecimalValue(long value) {
        this(BigDecimal.valueOf(value));
    }

    public final BigDecimal toBigDecimal() {
        return value;
    }

    /**
     * The same number with the given scale; digits that do not fit are rounded half up.
     */
    public final DecimalValue withScale(int scale) {
        return new DecimalValue(value.setScale(scale, RoundingMode.HALF_UP));
    }

    /**
     * The quotient, rounded with the given mode at the given scale; the mode's code is the
     * BigDecimal rounding mode of the same name.
     */
    public final DecimalValue divide(DecimalValue divisor, int scale, unnamed.RoundingMode mode) {
        return new DecimalValue(value.divide(divisor.value, scale, RoundingMode.valueOf(mode.getCode())));
    }

    /**
     * The sum of the two numbers.
     */
    public final DecimalValue combine(DecimalValue other) {
        return new DecimalValue(value.add(other.value));
    }

    public final boolean equals(Object o) {
        return o instanceof DecimalValue && value.compareTo(((DecimalValue) o).value) == 0;
    }

    public final int hashCode() {
        return Double.valueOf(value.doubleValue()).hashCode();
    }

    public final String toString() {
        return value.toPlainString();
    }
}
