package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.Observable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

/**
 * The alarm I/O mode selected on a signal router. It follows the router's rows: the selection is
 * the first mode whose types match every row. Choosing a mode writes its types into the rows.
 */
final class ModelSelectionSource implements ValueSource2 {
    final PublishedValue delegate = new PublishedValue();
    /** The router whose modes and rows the selection follows. */
    final SignalRouter lookup;
    /** Writes the selection for a refresh listener. */
    final Target target = new Target(delegate);

    ModelSelectionSource(SignalRouter router) {
        this.lookup = router;
        delegate.bindArray(new Observable[] { router.rows, router.overrideTable }, new ModeFollower(this));
    }

    public final Object getValue() {
        return delegate.getValue();
    }

    /** Applies the chosen mode to the router's rows; the selection then holds it. */
    public final boolean matches(Object mode) {
        SignalRouter.applyMode(lookup, (AlarmIoMode) mode);
        return true;
    }

    public final boolean isEditable() {
        return delegate.isEditable();
    }

    public final boolean isVisible() {
        return delegate.isVisible();
    }

    public final ErrorList getState() {
        return delegate.getState();
    }

    public final void attach(Refreshable3 listener) {
        delegate.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        delegate.detach(listener);
    }

    public final boolean isActive() {
        return delegate.isActive();
    }

    final void follow() {
        // While applyMode writes rows the selection is set by applyMode itself.
        if (!lookup.updating && lookup.rows.isReady() && lookup.overrideTable.isReady()
                && lookup.rows.getSize() > 0) {
            delegate.matches(SignalRouter.findMatchingMode(lookup));
        }
    }

    /** Recomputes the selection when the modes or the rows change. */
    private static final class ModeFollower implements Refreshable3 {
        private final ModelSelectionSource owner;

        ModeFollower(ModelSelectionSource owner) {
            this.owner = owner;
        }

        public final void getSources() {
            owner.follow();
        }
    }

    /** Sets or empties the selected mode. */
    static final class Target {
        private final PublishedValue value;

        Target(PublishedValue value) {
            this.value = value;
        }

        /** Selects the given mode. */
        final void setItems(Object mode) {
            value.matches(mode);
        }

        /** Leaves no mode selected. */
        final void clearItems() {
            value.clear();
        }
    }
}
