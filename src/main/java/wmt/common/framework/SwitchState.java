package wmt.common.framework;

/**
 * The protection switch state of a unit: not switched, switching, switched, or held in its
 * switched place by a lock.
 */
public final class SwitchState
{
    public static final SwitchState NOT_SWITCHED = new SwitchState("Not switched");
    public static final SwitchState SWITCHING = new SwitchState("Switching");
    public static final SwitchState SWITCHED = new SwitchState("Switched");
    public static final SwitchState SWITCH_LOCKED = new SwitchState("Switch locked");

    private final String name;

    private SwitchState(String name)
    {
        this.name = name;
    }

    public final String toString()
    {
        return name;
    }
}
