/*
 * LongReader that returns the statistics count and ignores the current bound.
 */
package unnamed;

import wmt.common.components.ResultStatistics;

final class CountReader
    implements LongReader
{
    public final long read(ResultStatistics statistics, long currentBound)
    {
        return statistics.getCount();
    }
}
