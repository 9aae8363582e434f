package unnamed;

import java.util.List;

/**
 * Refuses a value that one of the given values already holds, with the given message.
 */
final class UniqueValuesCheck implements Validator {
    private final List values;
    private final String message;

    UniqueValuesCheck(List values, String message) {
        this.values = values;
        this.message = message;
    }

    /**
     * Null when the value is not among the values, else the message.
     */
    public final String validate(Object value) {
        return values.contains(value) ? message : null;
    }
}
