package unnamed;

/**
 * A table cell value that is a plain text, such as a heading between rows, rather than data.
 */
public final class TextValue {
    private final String text;

    public TextValue(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final String toString() {
        return text;
    }
}
