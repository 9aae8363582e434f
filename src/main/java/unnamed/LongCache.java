/*
 * Holds boxed Long values from -128 to 127 at index value plus 128.
 */
package unnamed;

final class LongCache {
    static final Long[] CACHE;

    static {
        CACHE = new Long[256];

        for (int i = -128; i <= 127; i++) {
            CACHE[i + 128] = new Long(i);
        }

    }
}
