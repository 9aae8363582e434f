package unnamed;

/**
 * The providers on whose behalf a connection registry links a parent node to a child node; the
 * context records each connection it adds under them.
 */
public interface ProviderSet {
}
