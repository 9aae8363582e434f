package wmt.common.sensormodels;

import unnamed.ReadableLongValue;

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
    public ReadableLongValue getUptime();

    /**
     * Returns the offset value
     */
    public ReadableLongValue getOffset();

    /**
     * Returns the drift value
     */
    public ReadableLongValue getDrift();
}
