/*
 * A service that stands for a model: it listens to its monitored models from the time it is
 * prepared until it is cancelled, and by default tells its own listeners when it starts listening,
 * so views read the model again once it is ready.
 */
package wmt.common.framework;

public abstract class AbstractServiceModel extends AbstractService
{
    private boolean notifyOnStartListening = true;

    protected AbstractServiceModel(DataSource context) {
        super(context);
    }

    /** Sets whether the listeners hear of the start of listening to the monitored models. */
    protected final void setNotifyOnStartListening(boolean notify) {
        notifyOnStartListening = notify;
    }

    protected void onPrepareService() {
        startListeningToMonitoredModels();
        if (notifyOnStartListening)
            notifyModelChangeListeners();
        super.onPrepareService();
    }

    protected void onCancelService() {
        stopListeningToMonitoredModels();
        super.onCancelService();
    }
}
