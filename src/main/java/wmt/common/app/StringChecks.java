package wmt.common.app;

/**
 * Checks on texts given by the user or the terminal.
 */
public final class StringChecks {

    private StringChecks() {
    }

    /** True for a text that holds more than whitespace. */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }
}
