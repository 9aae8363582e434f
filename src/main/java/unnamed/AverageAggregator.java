/*
 * Folds the series value at each index of the interval into one number with NanMath.combine,
 * starting from NaN, then multiplies it by the interval's length.
 */
package unnamed;

import wmt.common.gui.views.Interval;

public final class AverageAggregator implements Evaluator {
  public final double evaluate(SeriesSource l, ItemSource jc,
                               Interval x) {
    double d = Double.NaN;
    for (int i = x.getStart(); i < x.getEnd(); i++) {
      d = NanMath.combine(d, l.valueAt(jc, i));
    }

    // An empty interval skips the loop and returns NaN, since NaN times zero stays NaN.
    return d * (x.getEnd() - x.getStart());
  }
}
