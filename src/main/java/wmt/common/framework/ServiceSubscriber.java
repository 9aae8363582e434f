package wmt.common.framework;

/**
 * Subscribes a ManagedModel to the service manager's states: entering a state tells the model's
 * listeners that the service it rests on was updated, leaving one that its availability changed.
 */
final class ServiceSubscriber implements StateListener
{
    private final ManagedModel model;

    ServiceSubscriber(ManagedModel model)
    {
        this.model = model;
    }

    public final void stateEntered(ServiceState servicestate)
    {
        ManagedModel.notifyServiceUpdated(model);
    }

    public final void stateExited(ServiceState servicestate)
    {
        ManagedModel.notifyAvailabilityChanged(model);
    }
}
