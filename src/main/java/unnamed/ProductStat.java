package unnamed;

/**
 * Multiplies the product value by the given value.
 */
final class ProductStat implements LongReader
{
    public long read(wmt.common.components.ResultStatistics stat, long value)
    {
        return stat.getProductValue() * value;
    }
}
