package wmt.common.framework;

/**
 * The state of a group of rows: whether the group is active.
 */
public final class GroupState
{
    private final boolean active;

    public GroupState(boolean active)
    {
        this.active = active;
    }

    public final boolean isActive()
    {
        return active;
    }
}
