package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Value with an initial, a current and a committed state. Listeners are told whether the current
 * value differs from the committed one.
 */
public final class ObservableValue {

    private final Set listeners = new HashSet();
    private Object value;
    private Object committed;
    private Object initial;
    private final Object owner;
    private final Class valueType;
    private boolean modified;

    public ObservableValue(final Object owner, final Class type, final Object value) {
        this.initial = value;
        this.owner = owner;
        this.valueType = type;

        // The initial value is type-checked, so it must be non-null and of valueType.
        checkType(value);
    }

    /**
     * Returns the current value.
     *
     * @return the current object.
     */
    public final Object getValue() {
        // Before any set, the initial value is reported.
        return (value == null ? initial : value);
    }

    /**
     * Sets the value for this spec.
     *
     * @param value new value for this object.
     * @throws IllegalArgumentException if class of <code>value</code> is not '<code>valueClass</code>'.
     */
    public final void setValue(final Object value) {
        checkType(value);

        // Setting is not expected while the modified flag is on.
        assert !modified;

        if (!value.equals(this.value)) {
            this.value = value;
            // Without a commit, any non-null value counts as modified. Note that || binds after
            // &&.
            notifyListeners(committed == null && this.value != null || !committed.equals(this.value));
        }
    }

    public final void setRawValue(final Object value) {
        checkType(value);

        // Sets both current and committed values, so listeners always see an unmodified state.
        if (!value.equals(committed) || !value.equals(this.value)) {
            committed = value;
            this.value = value;
            notifyListeners(false);
        }
    }

    /**
     * Notifies objects listening from this spec of a new state.
     */
    private void notifyListeners(final boolean modified) {

        StateEvent ed = new StateEvent(owner, modified);

        for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            StateListener2 listener;
            (listener = (StateListener2) iter.next()).stateChanged(ed);
        }
    }

    public final void addListener(final StateListener2 listener) {

        listeners.add(listener);
    }

    public final void removeListener(final StateListener2 listener) {

        listeners.remove(listener);
    }

    /**
     * Checks whether an object is of the value type.
     *
     * @param value object to test.
     * @throws IllegalArgumentException if <code>value</code> is not an instance of the value type.
     */
    private void checkType(final Object value) {
        ContextValidator.requireNonNull(value);
        if (!valueType.isInstance(value)) {
            // A null value fails isInstance, and then getClass throws NullPointerException
            // instead.
            throw new IllegalArgumentException("Incorrect type. Expected: " + valueType.getName() + ", but was: " + value.getClass().getName());
        }
    }

    /**
     * Resets this object. If not modified, the value
     * gets reset to its initial value. This only has
     * an effect if the spec isn't modified.
     */
    public final void reset() {

        // Reset fires listeners just like setValue, but only if the new value differs from the
        // current one.
        if (!modified) {

            setValue(initial);
        }
    }

    public final void setModified(final boolean modified) {
        this.modified = modified;
    }

    public final boolean isModified() {
        return modified;
    }

    /**
     * Commits the current value.
     */
    public final void commit() {

        if (value != null) {
            committed = value;
        } else {
            assert false;
        }
    }
}
