/*
 * Resolves a value to a framework context and supplies collections for a mapping, optionally
 * narrowed to one context.
 */
package unnamed;

import java.util.Collection;


public interface ItemLookup {
   wmt.common.framework.ContextId resolve(Object value);

   Collection collectionFor(Mapping mapping);

   Collection collectionForFilter(Mapping mapping, wmt.common.framework.ContextId context);
}
