/*
 * Inverts a wrapped Filter, so whatever the filter accepts is excluded and everything else passes.
 */
package wmt.common.components;

import unnamed.Filter;

import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.StatisticEvent;

public final class ExclusionFilter extends FtpRetrieveHandler implements SensorFilter
{
    private final Filter filter;

    public ExclusionFilter(String name, Filter filter)
    {
        super(name);
        this.filter = filter;
    }

    public final boolean accepts(StatisticEvent event)
    {
        // For example, if the filter accepts the value 5, an event with value 5 is rejected.
        if (!filter.accepts(event.getValue()))
            return true;
        return false;
    }

    public final boolean acceptsPeriod(ZonedDate zonedDate)
    {
        // Periods follow the same inversion as event values.
        if (!filter.accepts(zonedDate))
            return true;
        return false;
    }
}
