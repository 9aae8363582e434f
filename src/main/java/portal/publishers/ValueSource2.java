package portal.publishers;

import unnamed.Refreshable;
import unnamed.Refreshable3;

public interface ValueSource2 extends PublishedValue2 {
    /**
     * The current value. It is only meaningful while isEditable() is true.
     */
    Object getValue();

    boolean matches(Object condition);

    /** The current value, as getValue(). */
    default Object get() { return getValue(); }

    /** The current value read as a map of counts, as getValue(). */
    default Object getCounts() { return getValue(); }

    /** The current value read as a list of items, as getValue(). */
    default Object getItems() { return getValue(); }

    /** Whether the value is there to be read, as isEditable(). */
    default boolean hasValue() { return isEditable(); }

    default boolean isReady() { return isEditable(); }

    default boolean isAvailable() { return isEditable(); }

    default boolean isValid() { return isEditable(); }

    default boolean isDefined() { return isEditable(); }

    default boolean isLoaded() { return isEditable(); }

    default boolean isPresent() { return isEditable(); }

    default boolean isResolved() { return isEditable(); }

    default boolean isEnabled() { return isEditable(); }

    default boolean isChangeable() { return isEditable(); }

    /** Whether an update is still under way, as isVisible(). */
    default boolean isPending() { return isVisible(); }

    default boolean isAdjusting() { return isVisible(); }

    /** The error state, as getState(). */
    default ErrorList getStatus() { return getState(); }

    default ErrorList getErrors() { return getState(); }

    /** Writes a new value, as matches(Object). */
    default boolean setValue(Object value) { return matches(value); }

    default void addListener(Refreshable3 listener) { attach(listener); }

    default void removeListener(Refreshable3 listener) { detach(listener); }

    default void subscribe(Refreshable3 trigger) { attach(trigger); }

    default void addValueListener(Refreshable3 listener) { attach(listener); }

    /** Publishes the value anew: a value that can recompute is asked to, so its listeners hear it again. */
    default void republish() { if (this instanceof Refreshable) { ((Refreshable) this).refresh(); } }
}
