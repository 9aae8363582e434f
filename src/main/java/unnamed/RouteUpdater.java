/*
 * Adds circuit filters to a context for a connection's kind. When the node kind differs, it also
 * adds filters for path kinds that match one of the connection's children and are either ring or
 * protection kinds, or belong to a transit connection. The other connect overload does nothing,
 * and instance is a shared instance with no fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.InterfaceType;

public final class RouteUpdater implements ConnectionRegistry {
    public static final ConnectionRegistry instance = new RouteUpdater();

    public final void connect(Context context, ViewContainer node, HierarchyNode nodeType, InterfaceType ifType, ChannelType2 radio) {
    }

    public final void connect(Context context, ProviderSet damID, HierarchyNode connType, InterfaceType ifType, HierarchyNode nodeType) {

        final ContextId connId = connType.getKind();
        if (!connId.equals(nodeType.getKind())) {
            final List route = nodeType.getPathTo(connType);
            for (Iterator iter = route.iterator(); iter.hasNext(); ) {
                final ContextId ancestorId = (ContextId) iter.next();
                // This node is built only to read its kind for comparison with the connection's
                // children.
                HierarchyNode ancestor = new HierarchyNode(ancestorId);
                boolean found = false;

                HierarchyNode[] children;
                int length = (children = connType.getChildren()).length;

                for (int i = 0; i < length; ++i) {
                    HierarchyNode child = children[i];
                    if (child.getKind().equals(ancestor.getKind())) {
                        found = true;
                        break;
                    }

                }

                if (found && (ancestorId.isRingOrProtection() || connType.getKind().isTransit())) {
                    context.add(new CircuitFilter(ancestorId, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED), damID);

                }

            }

        }
        // Always runs, so the connection's own kind gets a filter even when it equals the node
        // kind.
        context.add(new CircuitFilter(connId, InterfaceType.ethernetAndTdm, ChannelType2.UNMAPPED), damID);

    }
}
