/*
 * Prebuilt Integer objects for -128 to 127, stored at index value plus 128.
 */
package unnamed;

final class IntegerCache {
    static final Integer[] cache = new Integer[256];

    static {
        for (int i = -128; i <= 127; i++) cache[i + 128] = new Integer(i);
    }
}
