package wmt.common.framework;

/**
 * A request to restart the program, with the command-line arguments that are handed to the restart.
 */
public final class RestartRequest
{
    private final String[] message;

    public RestartRequest(String[] message)
    {
        this.message = message;
    }

    public final String[] getMessage()
    {
        return message;
    }
}
