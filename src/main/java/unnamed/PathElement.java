package unnamed;

/**
 * One step of a path into a controller's model tree.
 */
public interface PathElement {
}
