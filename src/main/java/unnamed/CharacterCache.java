/*
 * Hands out shared Character instances for chars below 128, built once in the static block, and a
 * new instance for any other char.
 */
package unnamed;

public final class CharacterCache {
    private static Character[] cache;

    private CharacterCache() {
    }

    public static Character valueOf(char value) {
        return value > -129 && value < 128 ? cache[value + 128]
                : new Character(value);
    }

    static {
        cache = new Character[256];

        for (int index = 0; index < cache.length; ++index) {
            // Index i holds char i - 128 narrowed through byte, so indices 128 to 255 hold chars 0
            // to 127; 'A' (65) is read from index 193.
            cache[index] = new Character((char) (byte) (index - 128));
        }

    }
}
