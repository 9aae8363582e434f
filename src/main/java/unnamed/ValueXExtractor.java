/*
 * Maps a Pair to its x part.
 */
package unnamed;

final class ValueXExtractor implements Mapper {
    ValueXExtractor() {
    }

    /**
     * The argument must be a Pair, or the cast throws ClassCastException.
     */
    public final Object apply(Object object) {
        Pair pair = (Pair) object;
        return pair._x;
    }
}
