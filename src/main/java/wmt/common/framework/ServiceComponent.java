/*
 * A component that is also a service in a data source's context, and shows how far that service
 * is: ready, still pending, or unavailable.
 */
package wmt.common.framework;

public abstract class ServiceComponent extends AbstractService
{
    protected ServiceComponent(DataSource context) {
        super(context);
    }

    public StatusState getServiceState() {
        if (!isServiceAvailable())
            return StatusState.INACTIVE;
        return isServiceReady() ? StatusState.CLEARED_STATE : StatusState.PENDING;
    }
}
