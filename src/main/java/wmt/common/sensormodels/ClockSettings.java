/*
 * Declares a managed service exposing an active flag plus a readable and writable divider and
 * ClockSource.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ManagedService;

public interface ClockSettings extends ManagedService {
    public boolean isActive();

    public int getDivider();

    public ClockSource getClockSource();

    public void setDivider(int divider);

    public void setClockSource(ClockSource clockSource);
}
