/*
 * The kinds of state change that a component tells of: PROGRESS carries the percentage of a task
 * done, and LOCKED says that the component is locked against changes.
 */
package wmt.common.framework;

public final class StateKind
{
    /** The component is locked; no change may be made through it. */
    public static final ChangeEvent LOCKED = new ChangeEvent("LOCKED");

    /** A task made progress; the payload is the percentage done. */
    public static final ChangeEvent PROGRESS = new ChangeEvent("PROGRESS");

    private StateKind() {
    }
}
