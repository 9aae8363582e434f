/*
 * The tree of the services that are running: a root whose children are the services, in the order
 * they started. NodeInsertionNotifier and NodeRemovalNotifier change its nodes on the event thread.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeModel;

final class ChannelTreeModel implements TreeModel
{
    final Object root = "Services";

    final List nodes = new ArrayList();

    final List listeners = new ArrayList();

    public final Object getRoot() {
        return root;
    }

    public final Object getChild(Object parent, int index) {
        return parent == root ? nodes.get(index) : null;
    }

    public final int getChildCount(Object parent) {
        return parent == root ? nodes.size() : 0;
    }

    public final boolean isLeaf(Object node) {
        return node != root;
    }

    public final void valueForPathChanged(TreePath path, Object newValue) {
    }

    public final int getIndexOfChild(Object parent, Object child) {
        return parent == root ? nodes.indexOf(child) : -1;
    }

    public final void addTreeModelListener(TreeModelListener listener) {
        listeners.add(listener);
    }

    public final void removeTreeModelListener(TreeModelListener listener) {
        listeners.remove(listener);
    }
}
