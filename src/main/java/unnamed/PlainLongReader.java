package unnamed;

import wmt.common.components.ResultStatistics;

/**
 * Reads the given value as it is, without the statistics.
 */
final class PlainLongReader implements LongReader {
    public final long read(ResultStatistics stats, long value) {
        return value;
    }
}
