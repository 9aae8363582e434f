package unnamed;

/**
 * Helpers for characters as the widgets take them.
 */
final class CharUtils {

    private CharUtils() {
    }

    /**
     * The mnemonic for a character: none (null) for the zero character, else the character.
     */
    static Character toMnemonic(char c) {
        if (c == '\0') {
            return null;
        }
        return Character.valueOf(c);
    }
}
