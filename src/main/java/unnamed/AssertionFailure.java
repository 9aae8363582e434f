package unnamed;

/**
 * Thrown when a checked condition of the program does not hold.
 */
public final class AssertionFailure extends RuntimeException {

    public AssertionFailure(String message) {
        super(message);
    }
}
