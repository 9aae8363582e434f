package wmt.common.framework;

/**
 * Held by a StateController while it starts or stops a service, so that a start and a stop do
 * not overlap; release hands it back.
 */
public final class ServiceLock
{
    private boolean held = true;

    public final synchronized boolean isHeld()
    {
        return held;
    }

    public final synchronized void release()
    {
        held = false;
    }
}
