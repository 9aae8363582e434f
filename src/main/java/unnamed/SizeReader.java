/*
 * LongReader that returns the statistics total and leaves the current bound unused.
 */
package unnamed;

import wmt.common.components.ResultStatistics;

final class SizeReader
    implements LongReader
{
    public final long read(ResultStatistics statistics, long currentBound)
    {
        return statistics.getTotal();
    }
}
