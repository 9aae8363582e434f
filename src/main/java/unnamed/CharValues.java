package unnamed;

/**
 * Boxes characters, sharing the boxes of the ASCII range.
 */
public final class CharValues {
    private static final Character[] cache = new Character[128];

    private CharValues() {
    }

    public static Character valueOf(char c) {
        if (c >= cache.length)
            return new Character(c);
        synchronized (cache) {
            if (cache[c] == null)
                cache[c] = new Character(c);
            return cache[c];
        }
    }
}
