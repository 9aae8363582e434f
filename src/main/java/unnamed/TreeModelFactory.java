package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * Makes tree models that stand in while a tree has no content of its own.
 */
final class TreeModelFactory {

    private TreeModelFactory() {
    }

    /** A tree whose only node is a leaf showing the given text. */
    static TreeModel createTextModel(String text) {
        return new DefaultTreeModel(new DefaultMutableTreeNode(text, false));
    }
}
