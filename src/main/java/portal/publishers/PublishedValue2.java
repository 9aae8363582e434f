package portal.publishers;

/**
 * A published value is an observable value that can tell whether it is
 * editable and visible, and what its error state is.
 */
public interface PublishedValue2 extends Observable {
    /** Indicate if we are editable. */
    public boolean isEditable();
    /** Indicate if we are visible. */
    public boolean isVisible();
    /** Get the state of this value. */
    public ErrorList getState();
}
