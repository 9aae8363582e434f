package wmt.common.framework;

/**
 * Thrown when a session with the terminal, such as a file transfer session, cannot be opened or
 * used; the reason says why in words for the user.
 */
public class SessionException extends Exception
{
    private final String reason;

    public SessionException(String message, String reason)
    {
        super(message);
        this.reason = reason;
    }

    public final String getReason()
    {
        return reason;
    }
}
