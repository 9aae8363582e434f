/*
 * Walks the top-level nodes of the hierarchy and maps CircuitFilters to the sets of slot contexts
 * behind them. The mapping is derived from each node's kind and from whether the slots' columns
 * are enabled. Slots and protection groups map to themselves under UNMAPPED. Rings map each of
 * their first two children under an auxiliary channel type, and the union under ETH_TDM. Writing
 * back does nothing.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

/**
 * Publisher responsible for calculating a mapping of 1>n interconnections between input/output
 * endpoints within a hierarchy.
 */
public final class RelationMapPublisher implements InvertibleOperation {
    private final ColumnProvider model;
    private final ValueSource2 source;


    /**
     * Constructs an instance for the the specified hierarchy that uses the
     * provided ColumnProvider as display data for the hierarchy.
     */
    public RelationMapPublisher(ColumnProvider columnSource, ValueSource2 hierarchy) {
        this.model = columnSource;
        this.source = hierarchy;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { this.model, this.source };
    }

    public final void inverse(Object value) {
    }

    public final Object operate() {
        HashMap map = new HashMap();

        // Only the listed nodes are expanded here; putAll lets a later node's entry replace an
        // earlier one with an equal key.
        for (HierarchyNode child : (List<HierarchyNode>)this.source.getValue()) {
            map.putAll(this.buildEntries(child));
        }

        return map;
    }

    private Map buildEntries(HierarchyNode hn) {
        HashMap thisMap = new HashMap();
        ContextId context;
        // A slot counts only when its column's config is enabled.
        if ((context = hn.getKind()).isSlot()) {
            if (this.model.getColumn(context).getConfig().isEnabled()) {
                thisMap.put(new CircuitFilter(context, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED), setOf(context));
            }
        } else if (context.isProt()) {
            // A protection group maps to itself only if some enabled slot lies somewhere below it.
            if (this.containsRelevant(hn)) {
                thisMap.put(new CircuitFilter(context, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED), setOf(context));
            }
        } else if (context.isRing()) {
            // For example, a ring whose child 0 is enabled slot s1 and whose child 1 is a disabled
            // slot gets AUX_WAYSIDE to {s1} and ETH_TDM to {s1}.
            HashSet endpoints = new HashSet();
            this.linkNeighbor(hn, ChannelType2.ETH_TDM_AUX_WAYSIDE, thisMap, endpoints);
            this.linkNeighbor(hn, ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT, thisMap, endpoints);
            if (!endpoints.isEmpty()) {
                thisMap.put(new CircuitFilter(context, InterfaceType.ethernetAndTdm, ChannelType2.ETH_TDM), endpoints);
            }
        }

        return thisMap;
    }

    private void linkNeighbor(HierarchyNode hn, ChannelType2 neighborType, HashMap list, Set lists) {
        // AUX_WAYSIDE takes child 0 and any other type takes child 1; a missing child comes back
        // from getChild as an invalid-kind node.
        int i = neighborType == ChannelType2.ETH_TDM_AUX_WAYSIDE ? 0 : 1;
        HierarchyNode toLink = hn.getChild(i);
        Map inputs;
        Set endpointList;
        // Only the child's own UNMAPPED entry is used, so a ring below a ring contributes nothing
        // here; the other entries built for the child are discarded.
        if ((endpointList = (Set)(inputs = this.buildEntries(toLink)).get(new CircuitFilter(toLink.getKind(), InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED))) != null) {
            list.put(new CircuitFilter(hn.getKind(), InterfaceType.ethernetAndTdm, neighborType), endpointList);
            lists.addAll(endpointList);
        }

    }

    private static Set setOf(ContextId... kinds) {
        return new HashSet(Arrays.asList(kinds));
    }

    /**
     * Recurses only through rings and protection groups; any other kind yields false.
     */
    private boolean containsRelevant(HierarchyNode node) {
        ContextId kind;
        if ((kind = node.getKind()).isSlot()) {
            if (this.model.getColumn(kind).getConfig().isEnabled()) {
                return true;
            }
        } else if (kind.isRingOrProtection()) {
            HierarchyNode[] children;
            int len = (children = node.getChildren()).length;

            for(int i = 0; i < len; ++i) {
                if (this.containsRelevant(children[i])) {
                    return true;
                }
            }
        }

        return false;
    }


}
