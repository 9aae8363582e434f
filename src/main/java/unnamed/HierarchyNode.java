package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.ContextSide;
import wmt.common.framework.OduSlot;

/**
 * Represents a node in the hierarchy of objects for the GUI.
 * This node can contain other HierarchyNodes, leading to an overall
 * tree structure of Framework ContextIds.
 */
public final class HierarchyNode {
    private final ContextId kind;
    private final String label;
    private final List children;


    /**
     * Uses the kind's string form as the label; kind must not be null.
     */
    public HierarchyNode(ContextId kind, HierarchyNode... children) {
        this(kind, kind.toString(), children);
    }

    /**
     * Children are copied into a mutable list, so later addChild calls do not alter the caller's
     * array.
     */
    public HierarchyNode(ContextId kind, String label, HierarchyNode... children) {
        this.children = new ArrayList();
        this.kind = kind;
        this.label = label;
        int count = children.length;

        for(int i = 0; i < count; ++i) {
            HierarchyNode c = children[i];
            this.children.add(c);
        }

    }

    /**
     * Two nodes are equal only when their kinds, labels and whole child subtrees are equal.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            HierarchyNode that = (HierarchyNode)o;
            if (this.children != null) {
                if (!this.children.equals(that.children)) {
                    return false;
                }
            } else if (that.children != null) {
                return false;
            }

            if (this.kind != null) {
                if (!this.kind.equals(that.kind)) {
                    return false;
                }
            } else if (that.kind != null) {
                return false;
            }

            if (this.label != null) {
                if (!this.label.equals(that.label)) {
                    return false;
                }
            } else if (that.label != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int result = this.kind != null ? this.kind.hashCode() : 0;
        result = 31 * result + (this.label != null ? this.label.hashCode() : 0);
        result = 31 * result + (this.children != null ? this.children.hashCode() : 0);
        return result;
    }

    /**
     * Returns a list of all of the direct children HierarchyNodes from this node
     *
     * @return An array of zero or more HierarchyNodes
     */
    public final HierarchyNode[] getChildren() {
        return (HierarchyNode[])this.children.toArray(new HierarchyNode[this.children.size()]);
    }

    /** The context of this node, as getKind. */
    public final ContextId getId() {
        return kind;
    }

    public final ContextId getContextId() {
        return kind;
    }

    /** The context this node names, as an entry of a display rule. */
    public final ContextId getTarget() {
        return kind;
    }

    public final ContextId getKey() {
        return kind;
    }

    public final ContextId getUnitId() {
        return kind;
    }

    public final ContextId getEntityKey() {
        return kind;
    }

    public final ContextId getRoot() {
        return kind;
    }

    public final ContextId getSecondKey() {
        return kind;
    }

    public final ContextId getUnit() {
        return kind;
    }

    public final ContextId getClientInfo() {
        return kind;
    }

    public final ContextId getAddress() {
        return kind;
    }

    public final ContextId getEnvironment() {
        return kind;
    }

    /** This node, the one a scope is at. */
    public final HierarchyNode getCurrent() {
        return this;
    }

    /** The kinds of every node below this one, as getDescendants. */
    public final Collection getContextIds() {
        return getDescendants();
    }

    /** This node, whose tree tells what its context supports. */
    public final HierarchyNode getFeatures() {
        return this;
    }

    public final HierarchyNode getSystem() {
        return this;
    }

    public final HierarchyNode getSession() {
        return this;
    }

    /** A node with members below it, as a protected pair, is protected. */
    public final boolean supportsProtection() {
        return !this.children.isEmpty();
    }

    /** Whether a second member stands below this node. */
    public final boolean supportsSecondary() {
        return this.children.size() > 1;
    }

    public final boolean isRedundant() {
        return supportsProtection();
    }

    /** Whether the program works without a terminal, as the preferences say. */
    public final boolean isOffline() {
        return wmt.common.app.AppPreferences.isOfflineMode();
    }

    /** This node, which stands for the place of its unit; see getSubLocation. */
    public final HierarchyNode getLocation() {
        return this;
    }

    /**
     * The context of one half of the dual ODU on this node's unit: the unit's ODU (the unit itself
     * when it is one) with side a for the first half and b for the second, such as "odu1b".
     */
    public final ContextId getSubLocation(OduSlot oduSlot) {
        ContextId unit = this.kind.findOdu() != null ? this.kind.findOdu() : this.kind;
        return unit.withSide(oduSlot == OduSlot.FIRST ? ContextSide.A : ContextSide.B);
    }

    /** Whether this node is still open, naming no context yet (the invalid kind). */
    public final boolean isOpen() {
        return this.kind == ContextId.invalid;
    }

    public final ContextId getKind() {
        return this.kind;
    }

    public final void addChild(HierarchyNode child) {
        this.children.add(child);
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Example: node "A" of kind K with two leaf children gives "A:K{a:x,b:y}".
     */
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.label);
        buffer.append(":");
        buffer.append(this.kind);
        HierarchyNode[] kids = this.getChildren();
        if (kids.length > 0) {
            buffer.append("{");

            for(int i = 0; i < kids.length; ++i) {
                if (i != 0) {
                    buffer.append(",");
                }

                buffer.append(kids[i].toString());
            }

            buffer.append("}");
        }

        return buffer.toString();
    }

    /**
     * Returns kinds from the target up to this root, so the root comes last; the list is empty
     * when the target's kind is not found.
     */
    public final List getPathTo(HierarchyNode node) {
        ArrayList path = new ArrayList();
        this.fillPath(node, path);
        return path;
    }

    /**
     * Note the roles: this holds the kind sought and node is the subtree walked. Kinds are
     * appended while unwinding, deepest first.
     */
    private boolean fillPath(HierarchyNode node, ArrayList path) {
        if (node.kind.equals(this.kind)) {
            path.add(this.kind);
            return true;
        } else {
            HierarchyNode[] kids = node.getChildren();
            int len = kids.length;

            for(int i = 0; i < len; ++i) {
                if (this.fillPath(kids[i], path)) {
                    path.add(node.kind);
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * An out-of-range index yields a fresh invalid-kind node instead of throwing; a negative index
     * still throws.
     */
    public final HierarchyNode getChild(int i) {
        HierarchyNode[] kids = this.getChildren();
        return kids.length > i ? kids[i] : new HierarchyNode(ContextId.invalid);
    }

    public final Collection getDescendants() {
        ArrayList list = new ArrayList();
        this.collectDescendants(list);
        return list;
    }

    /**
     * Depth-first and pre-order; this node's own kind is not included.
     */
    private void collectDescendants(Collection co) {
        for (HierarchyNode child : (List<HierarchyNode>)this.children) {
            co.add(child.kind);
            child.collectDescendants(co);
        }

    }

    /**
     * Compares kinds by identity, not equals; returns null when no node matches.
     */
    public final HierarchyNode findNode(ContextId id) {
        if (id == this.kind) {
            return this;
        } else {
            HierarchyNode[] kids;
            int len = (kids = this.getChildren()).length;

            for(int i = 0; i < len; ++i) {
                HierarchyNode n = kids[i];
                HierarchyNode found;
                if ((found = n.findNode(id)) != null) {
                    return found;
                }
            }

            return null;
        }
    }

    /**
     * A null kind is never contained; otherwise this node and all descendants are checked.
     */
    public final boolean containsKind(ContextId kind) {
        if (kind == null) {
            return false;
        } else {
            return kind == this.kind || this.getDescendants().contains(kind);
        }
    }


}
