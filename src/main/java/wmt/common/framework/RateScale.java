package wmt.common.framework;

/**
 * Converts between a count of capacity units, such as licensed E1s, and Mbps, for a bandwidth
 * bar.
 */
public interface RateScale
{
    /** The name of one unit, shown after a count of them. */
    String getUnitName();

    int toMbps(int units);

    int unitsFor(int index);
}
