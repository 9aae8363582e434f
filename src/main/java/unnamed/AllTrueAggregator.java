package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Evaluates to TRUE iff every source has a value.
 */
public final class AllTrueAggregator implements Evaluator2 {

  public AllTrueAggregator() {}

  /**
   * Only the presence of a value is checked, not whether it is true. An empty array yields TRUE.
   */
  public final Object evaluate(ValueSource2[] aSources) {
    for (int i = 0; i < aSources.length; i++) {
      ValueSource2 s;
      if (!(s = aSources[i]).hasValue())
        return Boolean.FALSE;
    }

    return Boolean.TRUE;
  }
}
