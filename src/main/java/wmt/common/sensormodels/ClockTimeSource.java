package wmt.common.sensormodels;

import unnamed.LongValueProperty;

import wmt.common.framework.ManagedService;

/**
 * Clock time values for one selectable clock source.
 */
public interface ClockTimeSource extends ManagedService {

    /**
     * setSourceIndex
     */
    public void setSourceIndex(int sourceIndex);

    /**
     * Returns the uptime value
     */
    public LongValueProperty getUptime();

    /**
     * Returns the offset value
     */
    public LongValueProperty getOffset();

    /**
     * Returns the drift value
     */
    public LongValueProperty getDrift();
}
