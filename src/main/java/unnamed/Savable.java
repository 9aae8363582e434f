package unnamed;

/**
 * Marks a model whose settings are saved by the session task that is built over it.
 */
public interface Savable {
}
