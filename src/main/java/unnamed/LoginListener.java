package unnamed;

/**
 * Told of the outcome of a log-in that a login dialog runs; a dialog may be shown without one.
 */
public interface LoginListener {
}
