/*
 * Reads the sent rate from the statistics and ignores the passed value.
 */
package unnamed;

final class SentRateStat implements LongReader
{
    public long read(wmt.common.components.ResultStatistics stat, long value)
    {
        return stat.getSentRate();
    }
}
