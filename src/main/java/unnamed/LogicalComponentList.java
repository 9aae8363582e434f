/*
 * Holds a sorted list of top-level model nodes, guarded by the object's own monitor, and resolves
 * context ids to nodes. findByContext searches each node's subtree depth first for an exact id,
 * while getLogicalComponent asks only the top-level nodes whether they contain the id. Both throw
 * IllegalArgumentException when nothing matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.ModelElement;
import wmt.common.framework.ModelNode;

public class LogicalComponentList
{

    public LogicalComponentList()
    {
        items = new ArrayList();
    }

    public ModelNode[] getItems()
    {
        synchronized(this)
        {
            // Returns a snapshot array, so callers can iterate while setItems replaces the
            // contents.
            return (ModelNode[])items.toArray(new ModelNode[items.size()]);
        }
    }

    public ModelNode findByContext(ContextId contextid)
    {
        ContextValidator.requireNonNull(contextid);
        synchronized(this)
        {
            for(Iterator iterator = items.iterator(); iterator.hasNext();)
            {
                ModelNode modelnode = findInTree((ModelNode)iterator.next(), contextid);
                if(modelnode != null)
                    return modelnode;
            }

        }
        // Reached only after every item's subtree failed to match; the throw happens outside the
        // lock.
        throw new IllegalArgumentException((new StringBuffer()).append("Component not found for ").append(contextid).toString());
    }

    private ModelNode findInTree(ModelNode modelnode, ContextId contextid)
    {
        // Ids are compared by identity, so a distinct but equal ContextId instance does not match.
        if(modelnode.getContextId() == contextid)
            return modelnode;
        ModelElement children[] = modelnode.getChildren();
        int i = children.length;
        for(int j = 0; j < i; j++)
        {
            ModelElement child = children[j];
            // Only ModelNode children are descended into; other elements are leaves.
            if(child instanceof ModelNode)
            {
                ModelNode modelnode1 = findInTree((ModelNode)child, contextid);
                if(modelnode1 != null)
                    return modelnode1;
            }
        }

        return null;
    }

    public void setItems(Collection collection)
    {
        synchronized(this)
        {
            items.clear();
            items.addAll(collection);
            // Items must be mutually comparable for Collections.sort; this sorted order decides
            // which node is item 0 for the terminal context.
            Collections.sort(items);
        }
    }

    public ModelNode getLogicalComponent(ContextId contextid)
    {
        // The terminal context always maps to the first item in sorted order.
        if(contextid == ContextId.terminal)
        synchronized(this)
        {
            // An empty list throws rather than returning null.
            if(items.size() == 0)
                throw new IllegalArgumentException((new StringBuffer()).append("No logical component found for ").append(contextid).toString());
            return (ModelNode)items.get(0);
        }
        synchronized(this)
        {
            for(Iterator iterator = items.iterator(); iterator.hasNext();)
            {
                ModelNode modelnode = (ModelNode)iterator.next();
                // The first top-level item in sorted order that contains the id wins.
                if(modelnode.containsContext(contextid))
                    return modelnode;
            }
        }

        throw new IllegalArgumentException((new StringBuffer()).append("No logical component found for ").append(contextid).toString());
    }

    private final List items;
}
