package unnamed;

/**
 * Small arithmetic helpers.
 */
final class MathUtils {

    private MathUtils() {
    }

    static double square(double value) {
        return value * value;
    }
}
