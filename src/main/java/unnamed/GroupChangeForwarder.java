package unnamed;

/**
 * Forwards a change of any source registered with a publisher group to the group's listeners, but
 * only while the group runs.
 */
final class GroupChangeForwarder implements Refreshable3
{
    private final PublisherGroup group;

    GroupChangeForwarder(PublisherGroup group)
    {
        this.group = group;
    }

    public final void getSources()
    {
        if (group.isRunning())
            group.gate.clear();
    }
}
