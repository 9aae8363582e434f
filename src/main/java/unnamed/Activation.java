package unnamed;

/**
 * A software transfer: what is asked for (download, or download and activate) and how a transfer
 * ended (succeeded, failed or aborted).
 */
public final class Activation
{
    public static final Activation DOWNLOAD = new Activation("Download");
    public static final Activation DOWNLOAD_ACTIVATE = new Activation("Download and activate");
    public static final Activation SUCCEEDED = new Activation("Succeeded");
    public static final Activation FAILED = new Activation("Failed");
    public static final Activation ABORTED = new Activation("Aborted");

    private final String name;

    private Activation(String name)
    {
        this.name = name;
    }

    public final boolean isSucceeded()
    {
        return this == SUCCEEDED;
    }

    public final boolean isFailed()
    {
        return this == FAILED;
    }

    public final String toString()
    {
        return name;
    }
}
