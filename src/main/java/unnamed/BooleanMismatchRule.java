/*
 * Checks that two boolean value sources agree. getResult returns null when they match. When they
 * differ it returns an ErrorMessage: the composer joins the localized true or false text of each
 * side, first side first. inverse pushes one Boolean into both sources through matches. operate
 * reports the first source's value, and getOperands exposes both sources as the operands.
 */
package unnamed;

import portal.publishers.ErrorInfo;
import portal.publishers.ErrorMessage;
import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;
import portal.publishers.ResultProvider;
import portal.publishers.ValueSource2;

final class BooleanMismatchRule implements ResultProvider, InvertibleOperation {

    private final ValueSource2 evaluate;
    private final ValueSource2 other;
    private StringComposer composer;

    public BooleanMismatchRule(ValueSource2 evaluate,
                               ValueSource2 other,
                               StringComposer composer) {
        this.evaluate = evaluate;
        this.other = other;
        this.composer = composer;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { evaluate, other };
    }

    public final ErrorInfo getResult() {
        // The first source must hold a non-null Boolean, because equals is called on it. A
        // non-Boolean value in the second source never equals it and counts as a mismatch.
        if (!((Boolean) evaluate.getValue()).equals(other.getValue())) {
            return new ErrorMessage(
                    composer.join(new String[] {
                            describe((Boolean) evaluate.getValue()),
                            describe((Boolean) other.getValue())}));
        }

        // Null means the two sources agree and there is no error.
        return null;
    }

    private static String describe(Boolean value) {
        // Unboxing throws NullPointerException if a source holds null here.
        if (value) {
            return UiStrings.trueText.format(new String[0]);
        }
        
        return UiStrings.falseText.format(new String[0]);
    }

    /**
     * input must be a Boolean. The same value is applied to both sources, first evaluate and then
     * other.
     */
    public final void inverse(Object input) {

        Boolean enable = (Boolean) input;
        this.evaluate.matches(enable);
        this.other.matches(enable);
    }

    public final Object operate() {

        // Only the first source is read, and it is cast so that a non-Boolean value fails here.
        return (Boolean) this.evaluate.getValue();
    }
}
