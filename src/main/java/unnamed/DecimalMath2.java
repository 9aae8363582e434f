/*
 * Integer helpers for base-10 sizes: log10 floors the logarithm, so 500 gives 2, and digitCount
 * gives one less than the digit count, so 12345 gives 4 and any value below 10 gives 0.
 */
package unnamed;

public final class DecimalMath2 {
    public static double log10(double d) {
        return Math.floor(Math.log(d) / LOG10);
    }

    public static int digitCount(long l) {
        int i = 0;
        while (l >= 10L) {
            l /= 10L;
            i++;
        }

        return i;
    }

    public static long powerOfTen(int i) {
        long l = 1L;
        for (int j = 0; j < i; j++)
            l *= 10L;

        return l;
    }

    public static final double LOG10 = Math.log(10D);

}
