package unnamed;

import java.util.Collection;

import wmt.common.framework.FrameworkContext;

/**
 * Resolves values to framework contexts and supplies collections for a mapping.
 */
public interface ItemLookup {
   FrameworkContext resolve(Object value);

   Collection collectionFor(Mapping mapping);

   Collection collectionForFilter(Mapping mapping, FrameworkContext context);
}
