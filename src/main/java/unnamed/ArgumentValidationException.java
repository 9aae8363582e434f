/*
 * Signals an invalid argument. Because it extends IllegalArgumentException, it is unchecked and
 * can be caught as either type.
 */
package unnamed;

/**
 * {@code ArgumentValidationException} is an {@link IllegalArgumentException}
 * raised for invalid arguments.
 */
public final class ArgumentValidationException extends IllegalArgumentException {
    /**
     * Constructor
     */
    public ArgumentValidationException() {
        // With no detail message, getMessage returns null.
        super();
    }

    /**
     * Constructs an {@code ArgumentValidationException}
     *
     * @param message the detail message.
     */
    public ArgumentValidationException( final String message) {
        super( message );
    }
}
