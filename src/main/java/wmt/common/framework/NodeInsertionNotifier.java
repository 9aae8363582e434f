/*
 * Runnable that adds one ChannelMap to a ChannelTreeModel's nodes. It then always tells every tree
 * listener that the structure under the root changed, using ChannelMap._tree as the event source.
 */
package wmt.common.framework;

import java.util.Iterator;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

final class NodeInsertionNotifier implements Runnable
{
    private AbstractService node;

    private ChannelTreeModel model;

    NodeInsertionNotifier( ChannelTreeModel c, AbstractService service) {
        model = c;
        node = service;
    }

    public final void run() {
        model.nodes.add(node);
        Iterator iterator = model.listeners.iterator();
        do {
            if (!iterator.hasNext())
                break;
            TreeModelListener treemodellistener;
            (treemodellistener = (TreeModelListener) iterator.next()).treeStructureChanged(new TreeModelEvent(AbstractService._tree, new Object[] { model.root }));
        } while (true);
    }
}
