package unnamed;

import java.math.BigDecimal;

/**
 * Maps the radio's numeric values into the decimals of ranges.
 */
public final class ValueMapper {

    private ValueMapper() {
    }

    /**
     * The value as a decimal; a missing value leaves the bound open: the lowest integer for a
     * lower bound, the highest for an upper one.
     */
    public static BigDecimal toDecimal(IntHolder value, boolean lowerBound) {
        if (value == null) {
            return BigDecimal.valueOf(lowerBound ? Integer.MIN_VALUE : Integer.MAX_VALUE);
        }
        return value.bigDecimalValue();
    }
}
