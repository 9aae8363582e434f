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
    private final SignalRouter router;

    ModelSelectionSource(SignalRouter router) {
        this.router = router;
        delegate.bindArray(new Observable[] { router.rows, router.overrideTable }, new ModeFollower(this));
    }

    public final Object getValue() {
        return delegate.getValue();
    }

    /** Applies the chosen mode to the router's rows; the selection then holds it. */
    public final boolean matches(Object mode) {
        SignalRouter.applyMode(router, (AlarmIoMode) mode);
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
        if (!router.updating && router.rows.isReady() && router.overrideTable.isReady()
                && router.rows.getSize() > 0) {
            delegate.matches(SignalRouter.findMatchingMode(router));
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
}
