package unnamed;

/**
 * Marks a service that watches the terminal's models; nothing is called through this type.
 */
public interface ModelWatcher {
}
