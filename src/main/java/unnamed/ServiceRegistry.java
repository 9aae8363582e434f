package unnamed;

/**
 * The owner that a service's model and widget factories are made for; the factories keep nothing
 * of it.
 */
public final class ServiceRegistry {
}
