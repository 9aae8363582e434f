package wmt.common.sensormodels;

import unnamed.PortMode;

import wmt.common.framework.Refreshable2;

/**
 * Refreshable view of the time-of-day clock selection: the active source plus the set it may be
 * switched to.
 */
public interface ClockProvider extends Refreshable2 {

    /**
     * Returns the currently active time of day source.
     */
    public PortMode getClock();

    /**
     * Returns the current set of possible time of day clock sources
     */
    public PortMode[] getClocks();

}
