package unnamed;

/**
 * A node of the publisher graph as debug views show it: a description and the nodes it is built
 * from.
 */
public interface TreeNode {

    String getDescription();

    Object[] getChildren();
}
