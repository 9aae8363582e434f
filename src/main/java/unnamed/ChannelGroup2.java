package unnamed;

public final
class ChannelGroup2
{
    private final ManagedObjectTracker trackers[];
    private final ManagedValue targets[];
    final BooleanSetter setter;

    /**
     * One tracker per view; targets holds each tracker's target in the same order.
     */
    public ChannelGroup2 (final ManagedValue views[])
    {
        super();
        setter = new BooleanSetting2();
        trackers = new ManagedObjectTracker[views.length];
        targets = new ManagedValue[views.length];
        for (int i = 0; i < trackers.length; ++ i)
        {
            trackers[i] = new ManagedObjectTracker (this, views[i]);
            targets[i] = trackers[i].getTarget();
        }
    }

    public final
    ManagedValue[] getViews()
    {
        return targets;
    }

    /**
     * Resets every tracker, then sets the flag false; stopAllAndSet does the same but sets it true.
     */
    public final
    void shutdown()
    {
        stopAll();
        setter.setValue (false);
    }

    final
    void stopAll()
    {
        for (int i = 0; i < trackers.length; ++ i)
        {
            trackers[i].resetElapsed();
        }
        return;
    }

    static void stopAllAndSet (final ChannelGroup2 group)
    {
        group.stopAll();
        group.setter.setValue (true);
    }
}
