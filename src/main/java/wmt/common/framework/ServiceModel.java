/*
 * A model that is also a service: once the services it depends on are ready it listens to its
 * monitored models, sets itself up the first time, and works out its state; each change of a
 * monitored model works it out again and tells the listeners. It counts as valid only while it
 * reports itself available.
 */
package wmt.common.framework;

public abstract class ServiceModel extends ServiceBase
{
    private boolean initialized;

    protected ServiceModel(DataSource context)
    {
        super(context);
    }

    /** Sets the model up, once, before its first update; by default nothing is needed. */
    protected void initialize()
    {
    }

    /** Whether the model has what it shows; by default it has. */
    protected boolean isAvailable()
    {
        return true;
    }

    /** Works the model's state out again from its monitored models; by default it has none. */
    protected void update()
    {
    }

    protected void onPrepareService()
    {
        startListeningToMonitoredModels();
        if (!initialized)
        {
            initialized = true;
            initialize();
        }
        update();
        super.onPrepareService();
    }

    protected void onCancelService()
    {
        stopListeningToMonitoredModels();
        super.onCancelService();
    }

    protected void onMonitoredModelChange(ModelChangeEvent event)
    {
        update();
        notifyModelChangeListeners();
    }

    public boolean isModelValid()
    {
        return super.isModelValid() && isAvailable();
    }
}
