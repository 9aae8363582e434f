package unnamed;

import java.math.BigInteger;

/**
 * Shared BigInteger constants.
 */
final class BigIntegers {
    static final BigInteger TEN = BigInteger.valueOf(10L);

    private BigIntegers() {
    }
}
