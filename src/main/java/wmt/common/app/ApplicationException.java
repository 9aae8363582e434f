package wmt.common.app;

/**
 * Thrown when an application task, such as a file download, fails; the message says why.
 */
public class ApplicationException extends FetchException {

    public ApplicationException(String message) {
        super(message);
    }
}
