package wmt.common.components;

import java.util.Date;

import wmt.common.sensormodels.StatisticEvent;

/**
 * Accepts the events whose time lies from the start date up to, not including, the end date.
 */
public final class DateRangeFilter extends FtpRetrieveHandler implements SensorFilter {
    private final Date start;

    private final Date end;

    public DateRangeFilter(String name, Date start, Date end) {
        super(name);
        this.start = start;
        this.end = end;
    }

    public final boolean accepts(StatisticEvent event) {
        Date date = event.getValue().getDate();
        return !date.before(start) && date.before(end);
    }
}
