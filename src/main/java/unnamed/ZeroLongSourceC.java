package unnamed;

import wmt.common.components.ResultStatistics;

/**
 * Always returns zero, ignoring both the statistics and the value.
 */
final class ZeroLongSourceC implements LongReader {
    public final long read(ResultStatistics stats, long value) {
        return 0L;
    }
}
