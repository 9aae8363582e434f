/*
 * Returns the sum of the frame, error, drop, collision, late and overflow counts; the passed value
 * is not used.
 */
package unnamed;

final class SumStat implements LongReader
{
    public long read(wmt.common.components.ResultStatistics stat, long value)
    {
        return stat.getFrameCount() + stat.getErrorCount() + stat.getDropCount()
                + stat.getCollisionCount() + stat.getLateCount()
                + stat.getOverflowCount();
    }
}
