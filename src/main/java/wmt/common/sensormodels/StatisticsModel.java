package wmt.common.sensormodels;

/**
 * A fixed-layout record of statistics.
 */
public abstract interface StatisticsModel {

    StatisticDescriptor[] getStatistics();

    /**
     * Record length in bytes; all statistic offsets must fall inside it.
     */
    int getRecordSize();

    int getCategoryCount();

    String getDescription();

    /**
     * Byte offset of the record's 8-byte timestamp, which follows the last statistic.
     */
    default int getTimeOffset() {
        int offset = 0;
        StatisticDescriptor[] statistics = getStatistics();
        for (int i = 0; i < statistics.length; i++) {
            offset = Math.max(offset, statistics[i].getIndex() + statistics[i].getSize());
        }
        return offset;
    }
}
