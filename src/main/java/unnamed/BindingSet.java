package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered set of bound fields that are read and written together. A change of any field is
 * handed to the set's listener; between beginUpdate and endUpdate the changes are held back and
 * merged into one, which endUpdate hands on.
 */
public final class BindingSet {
    private final List fields = new ArrayList();
    private final StateListener2 listener;
    private final StateListener2 forwarder = new ChangeForwarder(this);
    private int depth;
    boolean batching;
    StateEvent pendingState;

    public BindingSet(StateListener2 listener) {
        this.listener = listener;
    }

    /**
     * A set of one field, with no listener of its own.
     */
    public BindingSet(BoundField field) {
        this((StateListener2) null);
        add(field);
    }

    public final void add(BoundField field) {
        fields.add(field);
        field.addManagedObjectChangeListener(forwarder);
    }

    public final void clear() {
        for (Iterator iter = fields.iterator(); iter.hasNext();) {
            ((BoundField) iter.next()).removeManagedObjectChangeListener(forwarder);
        }
        fields.clear();
    }

    public final BoundField[] getFields() {
        return (BoundField[]) fields.toArray(new BoundField[fields.size()]);
    }

    public final BoundField[] getBoundFields() {
        return getFields();
    }

    /**
     * Starts a batch; calls nest, and only the outermost endUpdate hands on the merged change.
     */
    public final void beginUpdate() {
        depth++;
        batching = true;
    }

    public final void endUpdate() {
        if (depth > 0) {
            depth--;
        }
        if (depth == 0) {
            batching = false;
            StateEvent state = pendingState;
            pendingState = null;
            if (state != null) {
                dispatchState(this, state);
            }
        }
    }

    static void dispatchState(BindingSet set, StateEvent state) {
        if (set.listener != null) {
            set.listener.stateChanged(state);
        }
    }
}
