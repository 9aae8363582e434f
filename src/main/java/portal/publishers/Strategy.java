package portal.publishers;

/**
 * The way a value is chosen for a context, as a selector picks it from the context's port state.
 */
public abstract class Strategy {
}
