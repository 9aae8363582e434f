/*
 * A service that runs in a data source's context and watches models: each change of a monitored
 * model reaches onMonitoredModelChange, which subclasses override to react to it.
 */
package wmt.common.framework;

public abstract class PolicerAction extends AbstractService
{
    protected PolicerAction(DataSource context) {
        super(context);
    }

    /**
     * Called with each change of a monitored model; by default nothing happens.
     */
    protected void onMonitoredModelChange(ModelEvent event) {
    }
}
