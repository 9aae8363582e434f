package unnamed;

/**
 * An object that lists its own children for a tree view; null means it has none.
 */
public interface ChildrenProvider {

    Object[] getChildren();
}
