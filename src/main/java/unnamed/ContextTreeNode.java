package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

import wmt.common.framework.ContextId;

/**
 * A tree node for one context, shown by its label, such as the root of the outdoor units and
 * each unit's slot.
 */
public final class ContextTreeNode extends DefaultMutableTreeNode {

    private final String label;

    public ContextTreeNode(ContextId context, String label) {
        super(context);
        this.label = label;
    }

    public final ContextId getContext() {
        return (ContextId) getUserObject();
    }

    public final String toString() {
        return label;
    }
}
