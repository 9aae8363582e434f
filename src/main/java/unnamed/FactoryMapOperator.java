package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.ValueSource2;

/**
 * An operator that maps each element of a source list to the object
 * created for it.
 */
public final class FactoryMapOperator implements Operation {

  private final ValueSource2 source;
  private final Transformer2 factory;
  private final Map cache = new HashMap();

  /**
   * Creates a new <code>FactoryMapOperator</code>.
   *
   * @param publisher the source publisher
   * @param transformer the transformer factory
   */
  public FactoryMapOperator(ValueSource2 publisher, Transformer2 transformer) {

    this.source = publisher;
    this.factory = transformer;
  }
  
  /**
   * Returns an array consisting of the single
   * source for this map operation.
   */
  public final PublishedValue2[] getOperands() {
    return new PublishedValue2[] {source};
  }

  /**
   * No-op.
   */
  public final void inverse(Object obj) {
  }

  /**
   * Returns the map of source elements to their transformed values.
   */
  public final Object operate() {

    Map newMap = new HashMap();
 
    for (Iterator iter = ((List) source.getValue()).iterator(); iter.hasNext();) {
      Object key = iter.next();
      
      // See if we can reuse from the cache
      Object transformed = cache.get(key);
      if (transformed == null) {
        transformed = factory.transform(key);
      }

      if (transformed != null) {
        // Store the transformed value
        newMap.put(key, transformed);
      }
      else {
        System.out.println("FactoryMapOperator::operate ");
        factory.transform(key);
      }
    }

    // Cache it
    cache.clear();
    cache.putAll(newMap);

    return newMap;
  }
}
