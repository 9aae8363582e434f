package portal.publishers;

import unnamed.Refreshable3;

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

    /** Whether there is a value to read, as isEditable(). */
    default boolean hasValue() { return isEditable(); }

    default boolean isReady() { return isEditable(); }

    default boolean isAvailable() { return isEditable(); }

    default boolean isLoaded() { return isEditable(); }

    default boolean isComplete() { return isEditable(); }

    default boolean isEnabled() { return isEditable(); }

    /** Whether anyone listens, as isActive(). */
    default boolean hasListeners() { return isActive(); }

    /** Whether an update is still under way, as isVisible(). */
    default boolean isWarning() { return isVisible(); }

    /** The error state, as getState(). */
    default ErrorList getStatus() { return getState(); }

    default ErrorList getErrors() { return getState(); }

    /** Listens to this value, as attach(Refreshable3). */
    default void addListener(Refreshable3 listener) { attach(listener); }

    default void removeListener(Refreshable3 listener) { detach(listener); }
}
