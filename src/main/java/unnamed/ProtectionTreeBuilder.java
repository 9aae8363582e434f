/*
 * Builds the protection tree as a list of top-level nodes: first unprotected slot components, then
 * one subtree per enabled top-level protection group, and last a terminal root. The root holds the
 * IDU and the root-level components. Evaluation reads both value sources directly rather than its
 * operands array. Groups expand recursively through buildProtectionNode. buildComponentNode
 * expands a slot into status or sub-unit children only when its detected type matches the expected
 * type and it has not failed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.StatusTag;
import wmt.common.framework.UnitType;

/**
 * Value function that constructs the protection tree from the list of components
 * and the protection lookup table.
 */
final class ProtectionTreeBuilder
    implements Evaluator2
{

    /**
     * The casts below require protSetSource to hold a ProtectionInfoMap and markingSource to hold
     * a List of ComponentInfo.
     */
    ProtectionTreeBuilder(PublisherFactory2 dataLibrary, ValueSource2 protSetSource, ValueSource2 markingSource)
    {
        protectionSource = protSetSource;
        contextListSource = markingSource;
    }

    /**
     * True when the protection entry found for this key as a child is enabled; such keys are kept
     * off the top level.
     */
    private boolean hasProtection(ContextId key)
    {
        return ((ProtectionInfoMap)protectionSource.getValue()).getProtectionInfoByChild(key).isEnabled();
    }

    /**
     * Indexes the components by context id; when two components share an id, the later one in list
     * order wins.
     */
    private Map indexByContextId()
    {
        Map map = new HashMap();
        ComponentInfo i;
        // The put runs in the loop update, after each assignment from next(), so every component
        // is stored.
        for (Iterator iterator = ((List)contextListSource.getValue()).iterator(); iterator.hasNext(); map.put(i.getContextId(), i))
            i = (ComponentInfo)iterator.next();

        return map;
    }

    /**
     * Non-slot ids, slots with no component, components whose detected type differs from the
     * expected type, and failed components all yield a node with no children.
     */
    private HierarchyNode buildComponentNode(ContextId contextId, Map slotlessComponentMap)
    {
        HierarchyNode item = new HierarchyNode(contextId);
        if (contextId.isSlot())
        {
            ComponentInfo componentState = (ComponentInfo)slotlessComponentMap.get(contextId);
            if (componentState == null)
                return item;
            UnitType expectedComponentType = componentState.getExpectedComponentType();
            if (componentState.getDetectedComponentType() != expectedComponentType || componentState.getStatus().isFailed())
                return item;
            // A type with status tags gets one child per chosen tag. Otherwise, a type with a
            // sub-unit gets a single sub-context child, and any other type stays a leaf.
            if (expectedComponentType.hasStatusTags())
            {
                // If the default-status entry is UNPROTECTED, every status tag gets a child.
                // Otherwise only the tags whose state in the component's status tree is active get
                // one.
                if (((ProtectionInfoMap)protectionSource.getValue()).getProtectionInfoByChild(contextId.withStatus(StatusTag.DEFAULT)).getPlan() == ProtectionType.UNPROTECTED)
                {
                    StatusTag tags[] = StatusTag.all();
                    int i = 0;
                    for (int j = tags.length; i < j; i++)
                    {
                        StatusTag state = tags[i];
                        addStatusNode(item, contextId, state);
                    }

                } else
                {
                    StatusTag allTags[] = StatusTag.all();
                    int k = 0;
                    for (int l = allTags.length; k < l; k++)
                    {
                        StatusTag state = allTags[k];
                        if (componentState.getStatusTree().getState(state).isActive())
                            addStatusNode(item, contextId, state);
                    }

                    // Ensures at least one child: when no tag is active, the DEFAULT status node
                    // is added alone.
                    if (item.getChildren().length == 0)
                        addStatusNode(item, contextId, StatusTag.DEFAULT);
                }
            } else
            if (expectedComponentType.hasSubUnit())
                item.addChild(new HierarchyNode(contextId.subContext()));
        }
        return item;
    }

    private static void addStatusNode(HierarchyNode parentItem, ContextId contextId, StatusTag statusTag)
    {
        // Status nodes are keyed by the sub-context with the given status, not by the slot itself.
        HierarchyNode statusItem = new HierarchyNode(contextId.subContext().withStatus(statusTag));
        parentItem.addChild(statusItem);
    }

    /**
     * Members that are themselves enabled groups recurse into nested group nodes, and the other
     * members become component nodes. The group node itself is keyed by the group's first key.
     */
    private HierarchyNode buildProtectionNode(NodeQuery protectionElement, Map slotMap)
    {
        HierarchyNode item = new HierarchyNode(protectionElement.getFirstKey());
        List contextIds = protectionElement.getItems();
        for (Iterator iter = contextIds.iterator(); iter.hasNext();)
        {
            ContextId contextId = (ContextId)iter.next();
            NodeQuery element = ((ProtectionInfoMap)protectionSource.getValue()).getProtectionInfo(contextId);
            if (element.isEnabled())
            {
                item.addChild(buildProtectionNode(element, slotMap));
                continue;
            }
            item.addChild(buildComponentNode(contextId, slotMap));
        }

        return item;
    }

    public final Object evaluate(ValueSource2 operands[])
    {
        ContextId contextId ;
        List tree;
        List componentNodes;
        tree = new ArrayList();
        componentNodes = new ArrayList();
        // The terminal root always gets the IDU child first, then the root-level components in
        // list order.
        HierarchyNode root = new HierarchyNode(ContextId.terminal);
        root.addChild(new HierarchyNode(ContextId.idu));
        Map slotlessComponentMap = indexByContextId();
        for (Iterator iter = ((List)contextListSource.getValue()).iterator(); iter.hasNext();)
        {
            ComponentInfo holder = (ComponentInfo)iter.next();

            UnitType expectedType = holder.getExpectedComponentType();
            contextId = holder.getContextId();
            // Root-level types go under the terminal root whatever their protection.
            if (expectedType.isRootLevel())
            {
                root.addChild(buildComponentNode(contextId, slotlessComponentMap));
                continue;
            }
            // Excluded components appear nowhere in the tree.
            if (expectedType == UnitType.EXCLUDED)
                continue;
            // Other components reach the top level only if they are slots outside any enabled
            // group. Protected slots are added through their group, and non-slots are dropped.
            if (contextId.isSlot() && !hasProtection(contextId) && contextId.isSlot())
                tree.add(buildComponentNode(contextId, slotlessComponentMap));
        }

        Collection items = ((ProtectionInfoMap)protectionSource.getValue()).getInfo();
        for (Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            NodeQuery protectionElement = (NodeQuery)iterator.next();
            // Skips three kinds of group: those whose first key belongs to another enabled group,
            // which recursion reaches instead, those with UNPROTECTED plans, and disabled entries.
            if (hasProtection(protectionElement.getFirstKey()) || protectionElement.getPlan() == ProtectionType.UNPROTECTED || !protectionElement.isEnabled())
                continue;
            componentNodes.add(buildProtectionNode(protectionElement, slotlessComponentMap));
        }

        // Final order: unprotected slots first, then protection groups, then the terminal root
        // last.
        tree.addAll(componentNodes);
        tree.add(root);
        return tree;
    }

    /** Source of the protection lookup table */
    private final ValueSource2 protectionSource;

    /** List of components */
    private final ValueSource2 contextListSource;
}
