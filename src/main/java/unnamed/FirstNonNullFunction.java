package unnamed;

import java.util.Iterator;
import java.util.List;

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
        // The tree is ProtectionTreeBuilder's list of top nodes, the root (terminal) last.
        List nodes = (List) tree.getValue();
        if (nodes == null || nodes.isEmpty())
            return null;
        for (Iterator it = nodes.iterator(); it.hasNext();)
        {
            HierarchyNode node = ((HierarchyNode) it.next()).findNode(scope.getFramework());
            if (node != null)
                return node;
        }
        return nodes.get(nodes.size() - 1);
    }
}
