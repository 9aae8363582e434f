package portal.publishers;

import unnamed.ContextValidator;
import unnamed.LocalizedText;
import unnamed.Refreshable3;

/**
 * This class takes care of standard radio-value button operations. It stores
 * the value being edited, the value it was set to, a listener which it
 * notifies when it has changed, whether it is pending, and the current error
 * state.
 */
public final class RadioValueModel {
    /**
     * This stores the user object, what the user is currently trying to
     * update the value to.
     */
    private Object userObject;
    /**
     * This stores the value the object was set to, which is kept while the
     * user edits the user object.
     */
    private Object value;
    /**
     * This stores the current error state of this value. It is
     * ErrorList.EMPTY when there are no errors.
     */
    private ErrorList state = ErrorList.EMPTY;
    /**
     * This stores the pending flag. While it is set the value counts as
     * changed.
     */
    private boolean pending;
    /**
     * This is the change flag, which marks the value as changed even when the
     * user object equals the value.
     */
    private boolean changedFlag;
    /**
     * This field stores a listener which gets called whenever the state of the
     * value changes somehow, so that whoever should know about it can find out.
     */
    private final Refreshable3 listener;

    /**
     * Create a new RadioValue object. It takes a listener to invoke whenever
     * a change occurs.
     */
    public RadioValueModel(Refreshable3 listener) {
        // The listener is called on every visible change, so it must not be null once any setter
        // runs.
        this.listener = listener;
    }

    /**
     * Indicate if this object has a value or if is empty. Notice that if the
     * previous value is null, this method returns false.
     */
    public final boolean hasValue() {
        return value != null;
    }

    /** Set the current new state of this value */
    public final void setState(ErrorList errors) {
        // Setting an equal error list is a no-op, so listeners are not woken for unchanged state.
        if (!state.equals(errors)) {
            state = errors;
            notifyListener();
        }
    }

    /**
     * Get the value of this object. Notice the getUserObject() method, which
     * returns the edited value if any.
     */
    public final Object getValue() {
        return value;
    }
    /**
     * Set the value of this object. This clears the change flag and the error
     * state. The value cannot be null.
     *
     * @return true iff the new value is different from the old value.
     */
    public final boolean setValue(Object newValue) {
        assert newValue != null;
        boolean tf = true;
        // A fresh value clears the change flag; an equal value leaves flags, errors and the user
        // object untouched and returns false.
        if (!newValue.equals(value)) {
            tf = false;
            changedFlag = false;
        }
        if (!tf) {
            state = ErrorList.EMPTY;
            value = newValue;
            // The user object is kept as it is, so after a new value the model reads as changed
            // until the two match again.
            checkUserObject();
            notifyListener();
            return true;
        }
        return false;
    }

    /**
     * Indicate if this value was changed, that is, if its user object and its
     * value are different, or if it is pending or marked as changed.
     */
    public final boolean isChanged() {
        // Null user object and null value count as equal here, so an empty model is unchanged
        // unless pending or flagged.
        return ((!ContextValidator.equalsNullSafe(userObject, value)) || pending
                || changedFlag);
    }

    /**
     * If there is a value, reset the value, the user object, the error state
     * and the pending flag.
     */
    public final void clear() {
        // A model whose value is already null is left alone, even if its user object or pending
        // flag is set.
        if (hasValue()) {
            userObject = value = null;
            state = ErrorList.EMPTY;
            pending = false;
            notifyListener();
        }
    }

    /**
     * This returns an error list if any error occured during editing, or an
     * empty error list with no elements in it.
     */
    public final ErrorList getState() {
        return state;
    }

    /**
     * This method marks the value as pending. The listener is notified only
     * if the value was not already changed.
     */
    public final void markPending() {
        // Notifying only on the unchanged-to-changed step avoids a redundant notification when
        // isChanged() already returned true.
        if (isChanged()) {
            pending = true;
        } else {
            pending = true;
            notifyListener();
        }
    }

    /**
     * Set the user object and keep the current changed state in the change
     * flag.
     */
    public final void setValueUpdatingFlag(Object o) {
        // The flag must be read before the update, because updateUserObject may make user object
        // and value equal again.
        changedFlag = isChanged();
        updateUserObject(o);
    }

    /**
     * Set the user object and clear the change flag.
     */
    public final void setValueResetting(Object o) {
        changedFlag = false;
        updateUserObject(o);
    }

    /**
     * Set the user object to <code>c</code>. If it equals the current user
     * object nothing happens. Otherwise the error state is cleared, and if the
     * value was not changed before, the value is set to the same object.
     */
    public final void updateUserObject(Object c) {
        if (!ContextValidator.equalsNullSafe(c, userObject)) {
            // Read before the user object is replaced: an unchanged model moves its value along
            // with the edit, a changed one keeps its stored value.
            boolean update = isChanged();
            // Storing the model as its own user object would make toString recurse.
            assert c != this;
            userObject = c;
            state = ErrorList.EMPTY;
            if (!update) {
                value = c;
            }
            checkUserObject();
            notifyListener();
        }
    }

    /**
     * Print a message if the value and the user object are of different
     * classes.
     */
    private void checkUserObject() {
        if (value != null && userObject != null
                && value.getClass() != userObject.getClass()) {
            // This only logs; the mismatched objects are still kept.
            System.out.println("RadioValueHelper::user object does not match");
        }
    }

    /**
     * Get the user object which is the new, edited object where the user puts
     * his or her changes.
     */
    public final Object getUserObject() {
        return userObject;
    }

    /** Notify the listener of changes. */
    private void notifyListener() {
        // getSources is the listener's notification hook; nothing is read from it.
        listener.getSources();
    }

    /**
     * This method clears the pending flag.
     */
    public final void clearPending() {
        pending = false;
    }

    /**
     * Replace the user object, clearing the change and pending flags.
     */
    public final void replaceUserObject(Object o) {
        // track previous pending state
        boolean wasPending = pending;
        // track if the user object stays the same
        boolean valueSame = ContextValidator.equalsNullSafe(o, userObject);
        // Both flags are cleared before the update so isChanged() inside it sees only the object
        // comparison.
        changedFlag = false;
        pending = false;
        updateUserObject(o);
        // clearing the pending flag alone still has to be reported
        if (wasPending && valueSame) {
            notifyListener();
        }
    }
    /** Show the value and the user object if changed, else the user object. */
    public final String toString() {
        if (isChanged())
            return "" + value + LocalizedText.radioColon.join(new String[0])
            + userObject;
        return "" + userObject;
    }
}
