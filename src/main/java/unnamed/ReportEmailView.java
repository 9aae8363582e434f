package unnamed;

import syviza.definition.MibDefinitions;
import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.radiodist.sensormodels.RetryingSensorModel;

/**
 * The model behind the view that e-mails a report of one unit. For the unit given to setCurrent it
 * reads the unit's locked flag from the terminal once (the request is retried until answered) and
 * tells its listeners when the answer is in. The view is shown while a unit is set, can be used
 * once the answer is in, and is read-only while it is not or while the unit is locked.
 */
public final class ReportEmailView extends AbstractServiceModel implements PanelControl {
    private final RetryingSensorModel request;

    private ContextId unit;

    private boolean answered;

    private boolean locked;

    public ReportEmailView(final RetryingSensorModel request, final DataSource context) {
        super(context);
        this.request = request;
        request.setListener(new LockedFlagRequest(this));
    }

    /** A new unit drops the last answer and asks again; the same unit again changes nothing. */
    public final void setCurrent(final ContextId unitId) {
        synchronized (this) {
            if (unitId == null ? unit == null : unitId.equals(unit)) {
                return;
            }
            unit = unitId;
            answered = false;
            locked = false;
        }
        request.stop();
        if (unitId != null) {
            request.start();
        }
        notifyModelChangeListeners();
    }

    public final synchronized boolean isActive() {
        return answered;
    }

    public final synchronized boolean isVisible() {
        return unit != null;
    }

    public final synchronized boolean isLocked() {
        return locked;
    }

    public final synchronized boolean isReadOnlyFlag() {
        return !answered || locked;
    }

    protected final void onCancelService() {
        request.stop();
        super.onCancelService();
    }

    /** Asks for the current unit's locked flag and takes in the answer. */
    private static final class LockedFlagRequest implements wmt.radiodist.sensormodels.ResultListener {
        private final ReportEmailView owner;

        LockedFlagRequest(final ReportEmailView owner) {
            this.owner = owner;
        }

        public final void populate(final Transaction request) {
            final ContextId unit;
            synchronized (owner) {
                unit = owner.unit;
            }
            if (unit != null) {
                request.addEntry(new IntegerValue(unnamed.ContextId.parse(unit, true), MibDefinitions.lockedFlag, 0));
            }
        }

        /** A truth value of 1 is true. */
        public final void onResult(final Transaction result) {
            final Object[] entries = result.getEntries();
            synchronized (owner) {
                owner.answered = true;
                owner.locked = entries.length > 0 && ((IntegerValue) entries[0]).getValue() == 1;
            }
            owner.notifyModelChangeListeners();
        }

        public final void onFailure() {
            synchronized (owner) {
                owner.answered = false;
            }
            owner.notifyModelChangeListeners();
        }
    }
}
