package unnamed;

import wmt.common.gui.views.Interval;

/**
 * Reduces the samples of a series over an interval to one number, as a chart scale shows it.
 */
public interface Evaluator {
  double evaluate(SeriesSource series, ItemSource items, Interval interval);
}
