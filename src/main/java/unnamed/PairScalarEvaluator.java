package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Pairs the values of two sources; an edited pair is written back to both sources.
 */
final class PairScalarEvaluator implements Operation {
  private final ValueSource2 x;
  private final ValueSource2 y;

  PairScalarEvaluator(ValueSource2 x, ValueSource2 y) {
    this.x = x;
    this.y = y;
  }

  public final Object operate() {
    return new Pair(x.getValue(), y.getValue());
  }

  public final PublishedValue2[] getOperands() {
    return new PublishedValue2[] { x, y };
  }

  public final void inverse(Object edited) {
    Pair pair = (Pair)edited;
    x.matches(pair._x);
    y.matches(pair._y);
  }
}
