/*
 * Runnable that removes one ChannelMap from a ChannelTreeModel's nodes. Only if the node was
 * present does it tell every tree listener that the whole structure under the root changed, so
 * running it twice notifies only once.
 */
package wmt.common.framework;

import java.util.Iterator;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

final class NodeRemovalNotifier implements Runnable
{
    private AbstractService node;

    private ChannelTreeModel model;

    NodeRemovalNotifier( ChannelTreeModel c, AbstractService service) {
        model = c;
        node = service;
    }

    public final void run() {
        if (model.nodes.remove(node)) {
            Iterator iterator = model.listeners.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                TreeModelListener treemodellistener;
                (treemodellistener = (TreeModelListener) iterator.next()).treeStructureChanged(new TreeModelEvent(AbstractService._tree, new Object[] { model.root }));
            } while (true);
        }
    }
}
