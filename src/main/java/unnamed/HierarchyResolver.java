package unnamed;

import wmt.common.framework.ModelNode;

/**
 * Turns a node of the model tree into the hierarchy a scope is built on: the node's context, with
 * the hierarchies of its children beneath it, in their order.
 */
public final class HierarchyResolver
{
    private HierarchyResolver()
    {
    }

    public static HierarchyNode resolve(ModelNode node)
    {
        ModelNode[] children = node.getChildren();
        int count = children == null ? 0 : children.length;
        HierarchyNode[] resolved = new HierarchyNode[count];
        for (int i = 0; i < count; i++)
            resolved[i] = resolve(children[i]);
        return new HierarchyNode(node.getContextId(), resolved);
    }
}
