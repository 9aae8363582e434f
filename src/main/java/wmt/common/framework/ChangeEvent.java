package wmt.common.framework;

/**
 * The kind of a change a model tells its listeners of; instances exist only as the named
 * constants of the models.
 */
public final class ChangeEvent {

    /** The controller's ready state changed; the event carries a Boolean. */
    public static final ChangeEvent READY_CHANGED = new ChangeEvent("READY_CHANGED");
    /** The controller's models became busy again. */
    public static final ChangeEvent BUSY_CHANGED = new ChangeEvent("BUSY_CHANGED");

    private final String name;

    ChangeEvent(String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }
}
