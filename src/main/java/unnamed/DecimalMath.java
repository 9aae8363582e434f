package unnamed;

import java.math.BigDecimal;

/**
 * Static helpers for decimal numbers.
 */
public final class DecimalMath {
    /** Shortcut for zero: <code>BigDecimal.valueOf(0)</code>. */
    public static final BigDecimal ZERO = BigDecimal.valueOf(0L);

    static {
        // These values are created and then not kept.
        BigDecimal.valueOf(1L);
        BigDecimal.valueOf(10L);
    }

    private DecimalMath() {
    }

    /** Converts given integer to default big decimal form. */
    public static BigDecimal fromInt(int value) {
        return new DecimalValue(value).toBigDecimal();
    }

    /** Converts given long to default big decimal form. */
    public static BigDecimal fromLong(long value) {
        return new DecimalValue(value).toBigDecimal();
    }

    /** Returns decimal with given scale. */
    public static BigDecimal setScale(BigDecimal value, int newScale) {
        return new DecimalValue(value).withScale(newScale).toBigDecimal();
    }

    /**
     * Returns the big decimal quotient, always with scale 2.
     */
    public static BigDecimal divide(BigDecimal left, BigDecimal right, int scale, RoundingMode mode) {
        DecimalValue x;
        DecimalValue y;
        // Rounds the quotient with the given mode at scale 2.
        return (x = new DecimalValue(left)).divide(y = new DecimalValue(right), 2, mode).toBigDecimal();
    }

    /**
     * Returns the combination of given lhs and rhs in default decimal form.
     */
    public static BigDecimal combine(BigDecimal left, BigDecimal right) {
        DecimalValue x;
        DecimalValue y = new DecimalValue(right);
        // The combination is computed from the DecimalValue forms of both numbers.
        return (x = new DecimalValue(left)).combine(y).toBigDecimal();
    }

}
