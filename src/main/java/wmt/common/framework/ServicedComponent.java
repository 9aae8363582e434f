package wmt.common.framework;

/**
 * A service model that serves a component: each change of a monitored model reaches it as a
 * ModelChangeEvent naming the model that changed.
 */
public abstract class ServicedComponent extends AbstractServiceModel
{
    protected ServicedComponent(DataSource context)
    {
        super(context);
    }

    protected final void onMonitoredModelChange(ModelEvent event)
    {
        onMonitoredModelChange(event instanceof ModelChangeEvent ? (ModelChangeEvent)event
                : new ModelChangeEvent(event.getSource(), event.getName()));
    }

    /** Called with each change of a monitored model. */
    protected abstract void onMonitoredModelChange(ModelChangeEvent event);
}
