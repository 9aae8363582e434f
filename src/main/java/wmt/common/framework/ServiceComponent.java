/*
 * A component that is also a service, built in the context of a data source.
 */
package wmt.common.framework;

public abstract class ServiceComponent extends AbstractService
{
    protected ServiceComponent(DataSource context) {
        super(context);
    }

    /** Makes the component's current settings take effect: its listeners hear of them. */
    protected void commit() {
        notifyModelChangeListeners();
    }

    /**
     * Tells the listeners that the component changed; a forced change, one the user made, is
     * committed, and pending until Send writes it.
     */
    protected final void fireUpdate(boolean force) {
        if (force) {
            writeTask();
            commit();
        } else
            notifyModelChangeListeners();
    }
}
