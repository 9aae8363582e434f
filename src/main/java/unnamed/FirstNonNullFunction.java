package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Passes on the first non-null of the tree node for the scope's own context and the tree's root;
 * null while the tree is not there.
 */
final class FirstNonNullFunction implements Evaluator2
{
    private final ValueSource2 tree;
    private final Scope scope;

    FirstNonNullFunction(ValueSource2 tree, Scope scope)
    {
        this.tree = tree;
        this.scope = scope;
    }

    public final Object evaluate(ValueSource2[] sources)
    {
        HierarchyNode root = (HierarchyNode) tree.getValue();
        if (root == null)
            return null;
        HierarchyNode node = root.findNode(scope.getFramework());
        return node != null ? node : root;
    }
}
