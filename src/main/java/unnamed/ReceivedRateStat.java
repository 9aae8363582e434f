/*
 * Reads the received rate from the statistics and ignores the passed value.
 */
package unnamed;

final class ReceivedRateStat implements LongReader
{
    public long read(wmt.common.components.ResultStatistics stat, long value)
    {
        return stat.getReceivedRate();
    }
}
