/*
 * Serves the terminal's mode from a value source for the terminal context of the given publishers.
 * A change listener is attached to that source only between service preparation and cancellation.
 * getValue and getSelection both read the same source.
 */
package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ModuleType;
import wmt.common.framework.DataSource;
import wmt.common.framework.TypedName;

public final class ManagedService extends ServiceBase
    implements ModeSource, FrameLookup {

    private ValueSource2 source;
    private Refreshable3 listener;

    public ManagedService(final DataSource host, final PublisherSource publishersource) {
        super(host, null);
        listener = new ModelChangeListener2(this);
        source = SynchChannels.modeOf(new Scope(publishersource, ContextId.terminal));
    }

    protected final void onCancelService() {
        // Undoes the registration made in onPrepareService before the base class cancels.
        source.removeListener(listener);
        super.onCancelService();
    }

    protected final void onPrepareService() {
        source.addListener(listener);
        super.onPrepareService();
    }

    public final Mode getValue() {
        // An empty source yields Mode.UNDEFINED, not whatever getValue would return.
        if (source.hasValue()) {
            return (Mode) source.getValue();
        } else {
            return Mode.UNDEFINED;
        }
    }

    /** The terminal's mode, which holds the frame structure its traffic is carried in. */
    public final Mode getSelection() {
        return getValue();
    }

    static {
        new TypedName(ModuleType.NONE, Messages.serviceTitle.format(new String[0]));
    }
}
