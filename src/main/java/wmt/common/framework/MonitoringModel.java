package wmt.common.framework;

/**
 * The base of the models that monitor other models and tell their own listeners when those
 * change. A model listens to its monitored models from the time it is prepared until it is
 * cancelled, and by default tells its listeners when it starts listening, so views read it again.
 */
public abstract class MonitoringModel extends ModelBase
{
    private boolean notifyOnStartListening = true;

    protected MonitoringModel(DataSource context)
    {
        super(context);
    }

    /** Sets whether the listeners hear of the start of listening to the monitored models. */
    protected final void setNotifyOnStartListening(boolean notify)
    {
        notifyOnStartListening = notify;
    }

    protected void startListening()
    {
        startListeningToMonitoredModels();
        if (notifyOnStartListening)
            notifyModelChangeListeners();
    }

    protected void stopListening()
    {
        stopListeningToMonitoredModels();
    }

    protected void onPrepareService()
    {
        startListening();
        super.onPrepareService();
    }

    protected void onCancelService()
    {
        stopListening();
        super.onCancelService();
    }

    /**
     * Tells the listeners that the model changed; the event's "modified" property says whether
     * the model's own data changed (true: Send writes it) or only what it is read with (false).
     */
    protected final void fireModelChanged(boolean modified)
    {
        ModelChangeEvent event = new ModelChangeEvent(this, getName());
        event.setProperty("modified", Boolean.valueOf(modified));
        if (modified)
            writeTask();
        fireChanged(event);
    }
}
