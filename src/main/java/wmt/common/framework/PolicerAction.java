/*
 * A service that runs in a data source's context and watches models: each change of a monitored
 * model reaches onMonitoredModelChange, which subclasses override to react to it.
 */
package wmt.common.framework;

public abstract class PolicerAction extends AbstractService
{
    private boolean initialized;

    private boolean modified;

    protected PolicerAction(DataSource context) {
        super(context);
    }

    /**
     * Called with each change of a monitored model; by default nothing happens.
     */
    protected void onMonitoredModelChange(ModelEvent event) {
    }

    /**
     * Once the dependencies are ready the service sets itself up, the first time only
     * (initialize), and works itself out (updateService).
     */
    protected void onPrepareService() {
        if (!initialized) {
            initialized = true;
            initialize();
        }
        updateService();
    }

    /** Sets the service up, once, before its first update; by default nothing is needed. */
    protected void initialize() {
    }

    /** Works the service's state out and reports it ready. */
    protected void updateService() {
        super.onPrepareService();
    }

    /** Asked to read its information again, the service resets: resetService. */
    protected void onRenewServiceInformation() {
        resetService();
    }

    /** Reads the service's information again; by default the dependencies are asked. */
    protected void resetService() {
        super.onRenewServiceInformation();
    }

    /**
     * Marks whether the service holds changes not yet written; the listeners hear of each change
     * of the mark.
     */
    protected final void setModified(boolean modified) {
        synchronized (this) {
            if (this.modified == modified)
                return;
            this.modified = modified;
        }
        notifyModelChangeListeners();
    }
}
