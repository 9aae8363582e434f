package wmt.common.app;

/**
 * Thrown when a published value cannot be worked out from the terminal's data.
 */
public class AppException extends RuntimeException {

    public AppException() {
        super();
    }

    public AppException(String message) {
        super(message);
    }
}
