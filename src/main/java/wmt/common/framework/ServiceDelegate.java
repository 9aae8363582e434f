/*
 * Implements ServiceHost by forwarding each call to one RingSuperComponent. Most methods pass
 * straight through. getModel also registers the model it gets back as a service dependency of that
 * component before returning it.
 */
package wmt.common.framework;

import unnamed.ConfigHolder;
import unnamed.ModelId;
import unnamed.ProtectionMode2;

final class ServiceDelegate implements ServiceHost
{
    private RingSuperComponent delegate;

    private ServiceDelegate(RingSuperComponent component, byte byte0) {
        delegate = component;
    }

    /**
     * The result is cast to ManagedService, so the component must return one here. It is then
     * recorded on the same component through addServiceDependencies.
     */
    public final ValidatedModel getModel(ModelId tg, ProtectionMode2 protectionmode2, boolean flag) {
        ManagedService managedservice = (ManagedService) delegate.getModel(tg, protectionmode2, true);
        delegate.addServiceDependencies(managedservice);
        return managedservice;
    }

    public final void addMonitoredModel(ConfigHolder context) {
        delegate.addMonitoredModel(context);
    }

    public final String getCustomName() {
        return delegate.getCustomName();
    }

    public final String getId() {
        return delegate.getID();
    }

    public final PhysicalLocation getPrimaryLocation() {
        return delegate.getPrimaryPhysicalLocation();
    }

    public final PhysicalLocation getSecondaryLocation() {
        return delegate.getSecondaryPhysicalLocation();
    }

    public final String getPrimaryId() {
        return delegate.getPrimaryID();
    }

    public final String getSecondaryId() {
        return delegate.getSecondaryID();
    }

    /**
     * Package-visible way to reach the private constructor.
     */
    ServiceDelegate(RingSuperComponent component)
    {
        this(component, (byte) 0);
    }
}
