/*
 * Accepts text that is non-empty after trim, so null throws; rejections use a localized message.
 */
package unnamed;

public final class NonBlankValidator
        implements StringValidator {
    public final boolean isValid(String text) {
        return text.trim().length() > 0;
    }

    public final String getMessage() {
        return UiStrings.blankValueMessage.format(new String[0]);
    }
}
