/*
 * Returns the statistics' scaled rate multiplied by the passed value.
 */
package unnamed;

final class ScaledStat implements LongReader
{
    public long read(wmt.common.components.ResultStatistics stat, long value)
    {
        return stat.getScaledRate() * value;
    }
}
