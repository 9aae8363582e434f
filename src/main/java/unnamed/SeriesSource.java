package unnamed;

/**
 * A series of values over the items of a chart: the value of each item, and the reduction that
 * turns the values of an interval into the one number a scale shows.
 */
public interface SeriesSource {

    /** The value of the item at the given index. */
    double valueAt(ItemSource items, int index);

    /** The reduction of this series over an interval. */
    Evaluator getSeries();
}
