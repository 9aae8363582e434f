package unnamed;

/**
 * A character and the text that stands for it when the character is escaped.
 */
final class EscapeEntry {
    final char character;
    final String replacement;

    EscapeEntry(char character, String replacement) {
        this.character = character;
        this.replacement = replacement;
    }
}
