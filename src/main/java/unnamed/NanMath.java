package unnamed;

/**
 * Arithmetic over samples where NaN marks a missing value: a NaN operand is left out, so only two
 * NaN operands give NaN.
 */
public final class NanMath {

    private NanMath() {
    }

    /** The sum of the values that are present. */
    public static double combine(double a, double b) {
        if (Double.isNaN(a)) {
            return b;
        }
        if (Double.isNaN(b)) {
            return a;
        }
        return a + b;
    }

    public static double min(double a, double b) {
        if (Double.isNaN(a)) {
            return b;
        }
        if (Double.isNaN(b)) {
            return a;
        }
        return Math.min(a, b);
    }

    public static double max(double a, double b) {
        if (Double.isNaN(a)) {
            return b;
        }
        if (Double.isNaN(b)) {
            return a;
        }
        return Math.max(a, b);
    }
}
