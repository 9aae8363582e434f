package unnamed;

/**
 * Marks the registry that hosts the active publishers; nothing is called through this type.
 */
public interface PublisherHost {
}
