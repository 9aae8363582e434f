package unnamed;

/**
 * Common base of the view classes; it adds nothing of its own.
 */
public abstract class AbstractView {
}
