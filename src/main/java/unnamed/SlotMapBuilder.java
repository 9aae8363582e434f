/*
 * Computes, through a dependency context, a map from each hierarchy node's context id to the set
 * of port modes that node's slots report. evaluate obtains the factories and a hierarchy publisher
 * under their lock keys, then walks each top-level node. A slot contributes modes only when its
 * module is present and its config is enabled, and a ring or protection node is walked through its
 * first two children. The modes come from each row of the slot's port-modes table, with UNSET and
 * DEFAULT removed afterwards.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.app.AppException;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

final class SlotMapBuilder
    implements Evaluator {

    private Scope context;

    SlotMapBuilder(final Scope scope) {
        context = scope;
    }

    private void collect(final DependencyContext dependencycontext, final HierarchyNode hierarchyNode, final HashMap hashmap, final Factories factories)
        throws AppException {
        final ContextId contextId = hierarchyNode.getKind();
        // The set obtained here is the one filled below, and the same map is passed down the
        // recursion.
        final Set set = (Set) CollectionUtils.putIfAbsent(hashmap, contextId, new HashSet());
        if (contextId.isSlot()) {
            final PortState portState = factories.stateOf(contextId);
            if (portState.getModule().isPresent() && portState.getConfig().isEnabled()) {
                addSlotValues(context, dependencycontext, contextId, set);
            }
            return;
        }
        if (contextId.isRingOrProtection()) {
            // Only children 0 and 1 are walked; any further children are not visited.
            collect(dependencycontext, hierarchyNode.getChild(0), hashmap, factories);
            collect(dependencycontext, hierarchyNode.getChild(1), hashmap, factories);
            return;
        } else {
            return;
        }
    }

    private static void addSlotValues(final Scope scope, final DependencyContext dependencycontext, final ContextId kind, final Set set)
        throws AppException {
        final TableView tableview = (TableView) dependencycontext.require(kind, scope.forContext(kind).request(new ObjectDef[] {
            MibDefinitions.portModes
        }));
        for (int i = 0; i < tableview.rowCount(); i++) {
            final int j = ((IntHolder) tableview.getValue(i, MibDefinitions.portModes)).intValue();
            try {
                set.add(PortMode.registry.lookup(j));
            } catch (EnumLookupException e) {
                // A code the registry does not know is added as a new entry through create,
                // instead of failing the evaluation.
                set.add(PortMode.registry.create(j));
            }
        }

        // These are removed after the loop, so a table whose rows all hold UNSET or DEFAULT leaves
        // the set empty.
        set.remove(PortMode.UNSET);
        set.remove(PortMode.DEFAULT);
    }

    public final Object evaluate(final DependencyContext dependencycontext)
        throws AppException {
        final Factories factories = (Factories) dependencycontext.require(PublisherFactory3.stateLock, Factories.create(context));
        final ValueSource2 valuesource2 = (ValueSource2) dependencycontext.require(PublisherFactory3.eventLock, PublisherFactory2.createPublisher(context));
        final HashMap hashmap = new HashMap();
        // The publisher's value must be a List of HierarchyNode.
        for (final HierarchyNode hierarchyNode : (List<HierarchyNode>) valuesource2.getValue()) {
            collect(dependencycontext, hierarchyNode, hashmap, factories);
        }
        return hashmap;
    }
}
