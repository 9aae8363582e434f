package unnamed;

/**
 * Tracks whether a FilteredTextField's text has changed since its listener was last told, and
 * tells the listener set by the field's caret policy when an update asks for it.
 */
final class CaretHelper {
    private DataListener listener;
    private FilteredTextField field;
    private boolean dirty;

    /**
     * Sets the listener that hears of the field's changes.
     */
    final void apply(DataListener listener, FilteredTextField field) {
        this.listener = listener;
        this.field = field;
    }

    final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    final void update() {
        update(true);
    }

    /**
     * With notify set, a pending change is handed to the listener and the helper is clean again;
     * without it, the change stays pending.
     */
    final void update(boolean notify) {
        if (notify && dirty && listener != null) {
            dirty = false;
            listener.onDataChanged(new SourceEvent(field));
        }
    }

    /**
     * Ends the edit: a pending change is handed to the listener. A field locked for editing (the
     * static routes' next hop) tells its listener only here, at each key it is given
     * (KeyReleaseHandler2) and when it loses the focus (FocusDelegate2).
     */
    final void reset() {
        update(true);
    }
}
