/*
 * LongReader that yields the statistics total and ignores the current bound.
 */
package unnamed;

import wmt.common.components.ResultStatistics;

final class TotalReader
    implements LongReader
{
    public final long read(ResultStatistics statistics, long currentBound)
    {
        return statistics.getTotal();
    }
}
