/*
 * Returns the normal-bytes count of the statistics and ignores the value argument.
 */
package unnamed;

import wmt.common.components.ResultStatistics;

final class ComponentLongNSource implements LongReader {
    public final long read(ResultStatistics stats, long value) {
        return stats.getNormalBytes();
    }
}
