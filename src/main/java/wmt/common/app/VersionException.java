package wmt.common.app;

/**
 * Thrown when the terminal's software version cannot be worked with; the message tells the
 * user why and what to do.
 */
public class VersionException extends Exception {

    public VersionException(String message) {
        super(message);
    }
}
