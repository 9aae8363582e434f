package wmt.common.gui.views;

import wmt.common.framework.ModelEvent;

/**
 * Handles model change events
 */
final class ModelChangeListener implements wmt.common.framework.ModelChangeListener {
    private ConnectPanel owner;

    /**
     * Constructs a new listener
     * @param owner The object to be notified
     */
    private ModelChangeListener(ConnectPanel owner, byte dummy) {
        this.owner = owner;
    }

    /**
     * Any model change, whatever its content, causes a progress refresh.
     */
    public final void modelChanged(final ModelEvent event) {
        owner.refreshProgress();
    }

    ModelChangeListener(ConnectPanel owner) {
        this(owner, (byte) 0);
    }
}
