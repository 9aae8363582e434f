/*
 * Filter that accepts a hierarchy node when its kind, or the kind of any descendant, is in the
 * given set; equality and hash code are computed from fields by ReflectionUtil. It also holds a
 * static factory that combines channel publishers for a scope.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class ConnectableSet implements ObjectFilter, Expression
{
    public final Set _connectableContext;
    
    public ConnectableSet(final Set connectableContext) {
        this._connectableContext = connectableContext;
    }
    
    public final boolean equals(final Object o) {
        return ReflectionUtil.fieldsEqual(this, o);
    }
    
    public final int hashCode() {
        return ReflectionUtil.computeHashCode(this);
    }
    
    /**
     * Takes all channels of the scope filtered by a ProductFilter for b, and the channels flagged
     * with b, then builds a function publisher whose SetUnionFunction combines them with the given
     * collection; both sources are also passed as further arguments.
     */
    public static portal.publishers.ValueSource2 createScalar(final Scope scope, final Collection collection, final boolean b) {
        final portal.publishers.ValueSource2 filterBy = CollectionUtils.filterBy(SynchChannels.allChannels(scope), new ProductFilter(b));
        final portal.publishers.ValueSource2 flagged = SynchChannels.withFlag(scope, CalendarFormatter.toBoolean(b));
        return new portal.publishers.FunctionPublisher(new SetUnionFunction(collection, flagged, filterBy), filterBy, flagged);
    }
    
    /**
     * Depth-first: returns true at the first match, so a node whose only matching kind sits at a
     * deep leaf still passes; a childless node with no match gives false.
     */
    public final boolean applies(final HierarchyNode hierarchyNode) {
        if (this._connectableContext.contains(hierarchyNode.getKind())) {
            return true;
        }
        for (final HierarchyNode hierarchyNode2 : hierarchyNode.getChildren()) {
            if (this.applies(hierarchyNode2)) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean applies(final Object o) {
        // A non-HierarchyNode argument throws ClassCastException.
        return this.applies((HierarchyNode)o);
    }
}
