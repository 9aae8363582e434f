package wmt.common.framework;

/**
 * Whether an operation is running: controls that start it stay disabled while it is busy.
 */
public final class RunStatus
{
    private final boolean busy;

    public RunStatus(boolean busy)
    {
        this.busy = busy;
    }

    public final boolean isBusy()
    {
        return busy;
    }

    public final String toString()
    {
        return busy ? "Busy" : "Idle";
    }
}
