package unnamed;

import wmt.common.gui.views.Interval;

/**
 * Combines samples in [start, end) and multiplies the result by the interval length; an empty
 * interval gives NaN times 0, which is NaN.
 */
public final class AverageAggregator implements Sampler {
  public final double evaluate(ValueMetric l, SampleState jc,
                               Interval x) {
    double d = Double.NaN;
    for (int i = x.getStart(); i < x.getEnd(); i++) {
      d = NanMath.combine(d, l.valueAt(jc, i));
    }

    return d * (x.getEnd() - x.getStart());
  }
}
