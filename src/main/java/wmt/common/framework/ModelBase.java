package wmt.common.framework;

/**
 * The base of the models that are services in a data source's context: a model starts when it is
 * requested, depends on other services, hears the models it monitors while prepared, and tells its
 * model-change listeners when it changes.
 */
public abstract class ModelBase extends AbstractService
{
    protected ModelBase(DataSource context)
    {
        super(context);
    }

    /** While prepared, the model hears the changes of the models it monitors. */
    protected void onPrepareService()
    {
        startListeningToMonitoredModels();
        super.onPrepareService();
    }

    protected void onCancelService()
    {
        stopListeningToMonitoredModels();
        super.onCancelService();
    }
}
