/*
 * LongReader that returns the statistics index and ignores the current bound.
 */
package unnamed;

import wmt.common.components.ResultStatistics;

final class IndexReader
    implements LongReader
{
    public final long read(ResultStatistics statistics, long currentBound)
    {
        return statistics.getIndex();
    }
}
