/*
 * Filter over hierarchy nodes that accepts a node whose kind is in the context list or, unless
 * limited to the top level, one with any descendant in that list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import wmt.common.framework.ContextId;

public final class ContextFilter implements ObjectFilter, Expression {
    private final List _contexts;
    private final boolean _topLevel;

    public ContextFilter(List contexts, boolean topLevel) {
        this._contexts = contexts;
        this._topLevel = topLevel;
    }

    /**
     * The varargs form never limits to the top level; Arrays.asList gives a fixed-size view of the
     * given array.
     */
    public ContextFilter(ContextId... contextIds) {
        this._topLevel = false;
        this._contexts = Arrays.asList(contextIds);
    }

    public final boolean applies(HierarchyNode node) {
        if (this._contexts.contains(node.getKind())) {
            return true;
        }
        if (this._topLevel) {
            return false;
        }
        // Intersects the node's descendants with the contexts in place; any overlap accepts the
        // node.
        Collection collection;
        (collection = node.getDescendants()).retainAll(this._contexts);
        if (!collection.isEmpty()) {
            return true;
        }
        return false;
    }

    public final boolean equals(Object o) {
        return ReflectionUtil.fieldsEqual(this, o);
    }

    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }

    public final boolean applies(Object o) {
        return this.applies((HierarchyNode) o);
    }
}
