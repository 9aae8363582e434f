package unnamed;

/**
 * The application's registry of services, as the controller and its wiring hand it on; nothing
 * asks it for a service yet.
 */
public final class ServiceRegistryImpl {
}
