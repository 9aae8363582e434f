package unnamed;

import java.math.BigInteger;

/**
 * Auxiliary methods for multiplying big integers by powers of five and ten.
 */
final class DecimalPowers {

    /** Stores the first powers of ten (as an int) */
    private static int smallPowersOfTen[] = { 1, 10, 100, 1000, 10000, 100000,
            1000000, 10000000, 100000000, 1000000000 };

    /** Stores the first powers of five (as an int) */
    private static int tenthSmallPowersOfFive[] = { 1, 5, 25, 125, 625, 3125,
            15625, 78125, 390625, 1953125, 9765625, 48828125, 244140625,
            1220703125 };

    /**
     * Stores the first powers of ten (as a {@code BigInteger}) These powers are
     * cached to be used by {@code multiplyByTenPower} and
     * {@code tenToThe}.
     */
    final static BigInteger[] powersOfTen = new BigInteger[32];

    /** Stores the first powers of five (as a {@code BigInteger}) */
    final static BigInteger[] powersOfFive = new BigInteger[32];

    /**
     * Initializes the two arrays of the first powers of 5 and 10 as {@code BigInteger}.
     */
    static {
        // For i up to 18, 5^i stays within a long (5^18 is about 3.8e18), and 10^i is 5^i shifted
        // left by i bits.
        long fivePower = 1L;
        int i = 0;
        while (i <= 18) {
            DecimalPowers.powersOfFive[i] = BigInteger.valueOf(fivePower);
            // For example, at i = 3 this gives 125 << 3 = 1000.
            DecimalPowers.powersOfTen[i] = BigInteger.valueOf(fivePower << i);
            fivePower *= 5;
            i++;
        }
        // Past index 18 the entries are built with BigInteger products from the entry before.
        while (i < DecimalPowers.powersOfTen.length) {
            DecimalPowers.powersOfFive[i] = DecimalPowers.powersOfFive[i - 1]
                    .multiply(DecimalPowers.powersOfFive[1]);
            DecimalPowers.powersOfTen[i] = DecimalPowers.powersOfTen[i - 1]
                    .multiply(BigIntegers.TEN);
            i++;
        }
    }

    /**
     * Multiplies {@code BigInteger} value by integer factor.
     *
     * @param bi
     *          {@code BigInteger}
     * @param values
     *          integer factor
     * @return {@code bi * values}
     */
    private static BigInteger multiplyByInt(BigInteger bi, int values) {
        return bi.multiply(BigInteger.valueOf(values));
    }

    /**
     * it multiplies a big integer by a power of five
     *
     * @param v
     *          The big integer
     * @param n
     *          The exponent of the power of five
     * @return {@code v * 5^n}
     */
    static BigInteger multiplyByFivePower(BigInteger v, int n) {
        // Exponents up to 13 use the int table; 5^13 = 1220703125 still fits in an int.
        if (n < DecimalPowers.tenthSmallPowersOfFive.length) {
            return DecimalPowers.multiplyByInt(v,
                    DecimalPowers.tenthSmallPowersOfFive[n]);
        }
        if (n < DecimalPowers.powersOfFive.length) {
            return v.multiply(DecimalPowers.powersOfFive[n]);
        }
        // For exponents of 32 or more, pow is computed on each call with no caching.
        v = v.multiply(DecimalPowers.powersOfFive[1].pow(n));
        return v;
    }

    /**
     * it multiplies a big integer by a power of ten
     *
     * @param v
     *          The big integer
     * @param n
     *          The exponent of the power of ten
     * @return {@code v * 10^n}
     */
    static BigInteger multiplyByTenPower(BigInteger v, long n) {
        // Exponents below 10 use the int table; a negative n would index out of bounds.
        if (n < DecimalPowers.smallPowersOfTen.length) {
            return DecimalPowers
                    .multiplyByInt(v, DecimalPowers.smallPowersOfTen[(int) n]);
        }
        return v.multiply(DecimalPowers.tenToThe(n));
    }

    /**
     * Returns the value 10^n as a BigInteger.
     *
     * @param n exponent
     * @return 10^n
     */
    static BigInteger tenToThe(long n) {
        // For n above Integer.MAX_VALUE this cast truncates, so iN is only used on the branches
        // that first bound n.
        int iN = (int) n;
        if (n < DecimalPowers.powersOfTen.length) {
            return DecimalPowers.powersOfTen[iN];
        } else if (n <= 50) {
            return BigIntegers.TEN.pow(iN);
        } else if (n <= 1000) {
            // Uses 10^n = 5^n * 2^n: 5^n is computed and then shifted left by n bits.
            return DecimalPowers.powersOfFive[1].pow(iN).shiftLeft(iN);
        } else {
            // This is an estimate of the size needed for 10^n, compared with the free heap before
            // a large power is attempted.
            long requiredSize = 1L + (long) (n / 2.4082399653118496);
            long dif_mem = Runtime.getRuntime().freeMemory();
            if (requiredSize <= dif_mem) {
                if (n <= Integer.MAX_VALUE) {
                    return DecimalPowers.powersOfFive[1].pow(iN).shiftLeft(iN);
                } else {
                    BigInteger powerOfFive = DecimalPowers.powersOfFive[1].pow(Integer.MAX_VALUE);
                    BigInteger result5 = powerOfFive;
                    // The large-exponent path builds 5^n from whole factors of 5^Integer.MAX_VALUE
                    // plus a remainder, then shifts by n in the same steps.
                    int intRemainder = (int) (n % Integer.MAX_VALUE);
                    long remaining = n - Integer.MAX_VALUE;
                    while (remaining > Integer.MAX_VALUE) {
                        result5 = result5.multiply(powerOfFive);
                        remaining -= Integer.MAX_VALUE;
                    }
                    result5 = result5.multiply(DecimalPowers.powersOfFive[1].pow(intRemainder));
                    BigInteger result10 = result5.shiftLeft(Integer.MAX_VALUE);
                    remaining = n - Integer.MAX_VALUE;
                    while (remaining > Integer.MAX_VALUE) {
                        result10 = result10.shiftLeft(Integer.MAX_VALUE);
                        remaining -= Integer.MAX_VALUE;
                    }
                    result10 = result10.shiftLeft(intRemainder);
                    return result10;
                }
            } else {
                // Throws when the estimate is more than the free memory reported at that moment.
                throw new OutOfMemoryError(MessageBundle.getMessage("math.01"));
            }
        }
    }
}
