/*
 * Returns the low-bytes count of the statistics; the value argument is ignored.
 */
package unnamed;

import wmt.common.components.ResultStatistics;

final class ComponentLongLSource implements LongReader {
    public final long read(ResultStatistics stats, long value) {
        return stats.getLowBytes();
    }
}
