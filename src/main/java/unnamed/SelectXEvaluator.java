package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * The first element of the pair that the source holds; editing it writes back a pair with the
 * new first element and the old second one.
 */
final class SelectXEvaluator implements Operation {

  private final ValueSource2 pairs;

  SelectXEvaluator(ValueSource2 pairs) {
    this.pairs = pairs;
  }

  public PublishedValue2[] getOperands() {
    return new PublishedValue2[] { pairs };
  }

  /**
   * Null while the source holds no pair.
   */
  public Object operate() {
    Pair pair = (Pair) pairs.getValue();
    return pair == null ? null : pair._x;
  }

  public void inverse(Object edited) {
    Pair pair = (Pair) pairs.getValue();
    pairs.matches(new Pair(edited, pair == null ? null : pair._y));
  }
}
