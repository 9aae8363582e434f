package unnamed;

/**
 * One measured quantity of a sensor model, read per item of a series: the value at an index,
 * NaN where there is none.
 */
public interface ValueMetric {

    double valueAt(ItemSource items, int index);
}
