/*
 * The kinds of change that a forwarded model change carries: CHANGED says that the object in the
 * event's payload changed.
 */
package wmt.common.framework;

public final class ChangeKind
{
    /** The object in the payload changed. */
    public static final ChangeEvent CHANGED = new ChangeEvent("CHANGED");

    private ChangeKind() {
    }
}
