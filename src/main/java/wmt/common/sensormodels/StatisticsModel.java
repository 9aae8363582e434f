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
}
