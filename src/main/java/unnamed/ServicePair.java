package unnamed;

import java.util.List;

import wmt.common.components.ItemModel;
import wmt.common.framework.MonitoringModel;
import wmt.common.framework.ModelEvent;
import wmt.common.framework.DataSource;

public final
class ServicePair extends MonitoringModel
    implements ItemSource3
{
    private final ItemModel first;
    private final ItemModel second;

    /**
     * Both item models are registered as service dependencies and monitored, so a change in either
     * is passed on to this model's listeners.
     */
    public ServicePair (final DataSource owner, final ItemModel first, final ItemModel second)
    {
        super (owner);
        this.first = first;
        this.second = second;
        addServiceDependencies (this.first);
        addServiceDependencies (this.second);
        addMonitoredModel (this.first);
        addMonitoredModel (this.second);
    }

    protected
    final void onMonitoredModelChange (final ModelEvent monitoredModel2)
    {
        notifyModelChangeListenersNewSource (monitoredModel2);
    }

    /**
     * True reads from the first model, false from the second.
     */
    public final List getItems (final boolean preferred)
    {
        return preferred ? first.getItems() : second.getItems();
    }

    public final int getCount (final boolean preferred)
    {
        return preferred ? first.getCount() : second.getCount();
    }
}
