package wmt.common.app;

/**
 * Thrown when the files of a software upgrade cannot be found or stored; the message is shown
 * to the user as it stands.
 */
public final class FetchException extends Exception
{
    public FetchException(final String message)
    {
        super(message);
    }
}
