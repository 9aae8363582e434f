/*
 * Unchecked exception carrying given text, or a localized prefix, a space and a failure code.
 */
package unnamed;

public class FormattedException
        extends RuntimeException {
    public FormattedException(String message) {
        super(message);
    }

    public FormattedException(int failureCode) {
        super(UiStrings.failureCodePrefix.format(new String[0]) + " " + failureCode);
    }

}
