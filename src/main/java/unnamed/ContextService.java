/*
 * Monitoring service whose constructor wires a ModelTableController over the data source,
 * publisher context and backing store, bound to the given ManagedIntegerField. The controller gets
 * a RadioResetListener, is activated only when findPartPI is true, and is added as a dependency of
 * this service.
 */
package unnamed;

public final class ContextService extends wmt.common.framework.MonitoringService {
    final ManagedIntegerField service;

    public ContextService(wmt.common.framework.DataSource source,
                          PublisherSource context,
                          wmt.common.framework.Locatable registry,
                          ManagedIntegerField available) {
        // The four-argument form leaves the controller inactive.
        this(source, context, registry, available, false);
    }

    public ContextService(wmt.common.framework.DataSource source,
                          PublisherSource context,
                          wmt.common.framework.Locatable registry,
                          ManagedIntegerField available,
                          boolean findPartPI) {
        super(source);
        this.service = available;
        ModelTableController gProbe = new ModelTableController(
                source, context, registry, new BindingSet(service));
        gProbe.register(32, new RadioResetListener(this));
        gProbe.setActive(findPartPI);
        addServiceDependencies(gProbe);
    }

    public ManagedIntegerField getService() {
        return service;
    }

    /** The field whose changes set when the sensor models poll, as getService. */
    public ManagedIntegerField getPollRate() {
        return service;
    }
}
