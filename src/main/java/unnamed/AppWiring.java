package unnamed;

import wmt.common.framework.ConnectionManager;

/**
 * The shared parts an application controller is wired to when it is created: the binder of the
 * portal state, the scope cache it hosts, the service registry and the publisher registry.
 */
public final class AppWiring {

	final ModelBinder portalState;

	/** The scope cache the controller hosts; the terminal's model is read through it. */
	public final ScopeCache host;

	final ServiceRegistryImpl registry;

	final PublisherRegistry serviceManager;

	/**
	 * Wires the parts to the connection: the binder of the portal state is the controller of the
	 * components that the connection serves, and the scope cache and the publisher registry share them.
	 */
	public AppWiring() {
		this.portalState = new ModelBinder();
		final ComponentHost components = new ComponentHost(ConnectionManager.getInstance(), this.portalState);
		this.serviceManager = new PublisherRegistry(components);
		this.host = new ScopeCache(components, this.serviceManager, null);
		this.registry = new ServiceRegistryImpl();
	}

	public AppWiring(ModelBinder portalState, ScopeCache host, ServiceRegistryImpl registry, PublisherRegistry serviceManager) {
		this.portalState = portalState;
		this.host = host;
		this.registry = registry;
		this.serviceManager = serviceManager;
	}
}
