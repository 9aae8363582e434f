package wmt.common.app;

import java.io.IOException;

/**
 * Thrown when the files of a software upgrade cannot be found or stored; the message is shown
 * to the user as it stands.
 */
public class FetchException extends IOException
{
    public FetchException(final String message)
    {
        super(message);
    }
}
