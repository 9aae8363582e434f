package unnamed;

/**
 * A node of the object tree that the diagnostics views show: a one-line description and the
 * objects below it.
 */
public interface DescribedNode {

  /**
   * One line saying what this node is.
   */
  String getDescription();

  /**
   * The objects below this node; those that are nodes too are shown with their own children.
   */
  Object[] getChildren();
}
