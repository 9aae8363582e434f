/*
 * ItemLookup that gives a fresh empty list for any mapping, a one-element list holding the given
 * context for a filter, and resolves objects by casting them to ContextId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

final class CollectionFactory implements ItemLookup
{
    public final Collection collectionFor(final Mapping s) {
        return new ArrayList();
    }
    
    public final Collection collectionForFilter(final Mapping mapping, final wmt.common.framework.ContextId contextId) {
        final ArrayList<wmt.common.framework.ContextId> list = new ArrayList<wmt.common.framework.ContextId>();
        list.add(contextId);
        return list;
    }
    
    public final wmt.common.framework.ContextId resolve(final Object o) {
        // A non-ContextId argument throws ClassCastException; null passes through as null.
        return (wmt.common.framework.ContextId)o;
    }
}
