/*
 * Sums the series values at indices from the interval's start, inclusive, to its end, exclusive;
 * an empty or reversed range gives 0.
 */
package unnamed;

import wmt.common.gui.views.Interval;

/** A range summer. */
public final class RangeSummer implements Evaluator
{
  public final double evaluate(SeriesSource series, ItemSource context, Interval range)
  {
    double total = 0;
    for(int i = range.getStart(); i < range.getEnd(); i++) {
      total += series.valueAt(context, i);
    }
    return total;
  }
}
