package unnamed;

/**
 * A target that a Visitor visits.
 */
public interface Visitable {
}
