package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the elements of the list held by a source that a predicate accepts, in their order.
 */
final class PredicateFilterFunction implements portal.publishers.Evaluator2 {

  private final ObjectFilter predicate;
  private final portal.publishers.ValueSource2 source;

  PredicateFilterFunction(ObjectFilter predicate, portal.publishers.ValueSource2 source) {
    this.predicate = predicate;
    this.source = source;
  }

  public final Object evaluate(portal.publishers.ValueSource2[] sources) {
    List result = new ArrayList();
    for (Iterator i = ((List)source.getValue()).iterator(); i.hasNext();) {
      Object candidate = i.next();
      if (predicate.applies(candidate))
        result.add(candidate);
    }
    return result;
  }
}
