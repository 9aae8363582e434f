package unnamed;

/**
 * The shared parts an application controller is wired to when it is created: the binder of the
 * portal state, the scope cache it hosts, the service registry and the publisher registry.
 */
public final class AppWiring {

	final ModelBinder portalState;

	final ScopeCache host;

	final ServiceRegistryImpl registry;

	final PublisherRegistry serviceManager;

	public AppWiring(ModelBinder portalState, ScopeCache host, ServiceRegistryImpl registry, PublisherRegistry serviceManager) {
		this.portalState = portalState;
		this.host = host;
		this.registry = registry;
		this.serviceManager = serviceManager;
	}
}
