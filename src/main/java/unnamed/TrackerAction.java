package unnamed;

/**
 * The action of a session's panel while its tracker has switched it on or off: it reads the
 * panel status again and shows it.
 */
final class TrackerAction implements Runnable
{
    private final ModelChangeTracker tracker;

    TrackerAction(ModelChangeTracker tracker)
    {
        this.tracker = tracker;
    }

    public final void run()
    {
        ModelChangeTracker.onModelChanged(tracker);
    }
}
