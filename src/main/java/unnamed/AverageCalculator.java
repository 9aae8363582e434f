/*
 * Folds the series value at each index of the half-open interval through NanMath.combine, starting
 * from NaN, and multiplies the result by the interval's length.
 */
package unnamed;

import wmt.common.gui.views.Interval;

public final class AverageCalculator implements Evaluator {
  public final double evaluate(SeriesSource source, ItemSource items, Interval interval) {
    double result = Double.NaN;

    for (int index = interval.getStart(); index < interval.getEnd(); index += 1) {
      result = NanMath.combine(result, source.valueAt(items, index));
    }

    return result * (interval.getEnd() - interval.getStart());
  }
}
