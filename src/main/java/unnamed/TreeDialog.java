package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The debug menu's object tree: widgets record here which publishers they show (bind), and show
 * opens a dialog with every widget still alive and, below it, the publishers it is bound to and
 * the nodes each of them is built from (TreeNode).
 */
public final class TreeDialog {

    /** How deep the publisher graph is unfolded, as it may hold cycles. */
    private static final int MAX_DEPTH = 12;

    /** Bound widget to the list of its sources; widgets that are gone drop out. */
    private static final Map bindings = new WeakHashMap();

    private TreeDialog() {
    }

    /**
     * Records that the widget shows the given sources; null sources are left out.
     */
    public static void bind(Object widget, Object... sources) {
        if (widget == null)
            return;
        synchronized (bindings) {
            List list = (List) bindings.get(widget);
            if (list == null) {
                list = new ArrayList();
                bindings.put(widget, list);
            }
            for (int i = 0; i < sources.length; i++) {
                if (sources[i] != null && !list.contains(sources[i]))
                    list.add(sources[i]);
            }
        }
    }

    public static void bindWidget(Object widget, Object source) {
        bind(widget, new Object[] { source });
    }

    public static void bindBoth(Object widget, Object value, Object enabled) {
        bind(widget, new Object[] { value, enabled });
    }

    public static void attach(Object widget, Object source) {
        bind(widget, new Object[] { source });
    }

    public static void show() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Bound widgets");
        synchronized (bindings) {
            for (Iterator it = bindings.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                DefaultMutableTreeNode widgetNode = new DefaultMutableTreeNode(describeWidget(entry.getKey()));
                List sources = (List) entry.getValue();
                for (int i = 0; i < sources.size(); i++)
                    widgetNode.add(nodeFor(sources.get(i), 0));
                root.add(widgetNode);
            }
        }
        JDialog dialog = new JDialog(MainFrame.getFrame(), "Object Tree", false);
        dialog.getContentPane().add(new JScrollPane(new JTree(root)), BorderLayout.CENTER);
        dialog.setSize(600, 500);
        dialog.setLocationRelativeTo(MainFrame.getFrame());
        dialog.setVisible(true);
    }

    private static String describeWidget(Object widget) {
        String name = widget instanceof Component ? ((Component) widget).getName() : null;
        return widget.getClass().getName() + (name == null ? "" : " \"" + name + "\"");
    }

    private static DefaultMutableTreeNode nodeFor(Object source, int depth) {
        String text = source.getClass().getName();
        if (source instanceof TreeNode) {
            String description = ((TreeNode) source).getDescription();
            if (description != null)
                text = text + ": " + description;
        }
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(text);
        if (source instanceof TreeNode && depth < MAX_DEPTH) {
            Object children[] = ((TreeNode) source).getChildren();
            for (int i = 0; children != null && i < children.length; i++) {
                if (children[i] != null)
                    node.add(nodeFor(children[i], depth + 1));
            }
        }
        return node;
    }
}
