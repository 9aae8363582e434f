package unnamed;

import wmt.common.gui.views.Interval;

/**
 * The reduction a series uses unless it names another: the mean of the samples in the interval,
 * leaving out those that are not numbers; NaN when the interval holds none.
 */
final class DefaultSampler implements Evaluator {

    public final double evaluate(SeriesSource series, ItemSource items, Interval interval) {
        double sum = 0.0;
        int count = 0;
        for (int i = interval.getStart(); i < interval.getEnd(); i++) {
            double value = series.valueAt(items, i);
            if (!Double.isNaN(value)) {
                sum += value;
                count++;
            }
        }
        return count == 0 ? Double.NaN : sum / count;
    }
}
