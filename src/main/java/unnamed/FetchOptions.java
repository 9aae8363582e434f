/*
 * Base class whose getValue always throws UnsupportedOperationException unless a subclass
 * overrides it.
 */
package unnamed;

import wmt.common.framework.ValidatedModel;

public abstract class FetchOptions {
   public Object getValue(ValidatedModel model) {
      throw new UnsupportedOperationException("Unsupported Operation Get");
   }
}
