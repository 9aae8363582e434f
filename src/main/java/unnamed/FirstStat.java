/*
 * Reads the first value from the statistics and ignores the passed value.
 */
package unnamed;

final class FirstStat implements LongReader
{
    public long read(wmt.common.components.ResultStatistics stat, long value)
    {
        return stat.getFirstValue();
    }
}
