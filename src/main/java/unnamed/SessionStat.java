/*
 * Reads the bytes-in count from the statistics and ignores the passed value.
 */
package unnamed;

final class SessionStat implements LongReader
{
    public long read(wmt.common.components.ResultStatistics stat, long value)
    {
        return stat.getBytesIn();
    }
}
