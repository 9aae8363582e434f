package wmt.radiodist.app;

/**
 * Proxy class to schedule the posting of a status message on the Event thread
 */
final class StatusPoster implements Runnable
{
    private RadioWmtBuilderInternal owner;
    private int statusCode;
    private String statusMessage;

    StatusPoster(RadioWmtBuilderInternal owner, int status, String message)
    {
        this.owner = owner;
        statusCode = status;
        statusMessage = message;
    }

    public final void run()
    {
        // booting is a plain field read on the Swing thread. Once booting is false, a late message
        // is dropped rather than overwriting the ready status.
        if (owner.booting)
        {
            owner.postStatus(1, statusCode, statusMessage);
        }
    }
}
