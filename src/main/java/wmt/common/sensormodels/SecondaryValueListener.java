/*
 * Keeps an UptimeModel's drift in step with a range parameter by copying the parameter's value on
 * each state change.
 */
package wmt.common.sensormodels;

import unnamed.LongRangeParameter;
import unnamed.StateEvent;
import unnamed.StateListener2;

final class SecondaryValueListener implements StateListener2
{
    private UptimeModel owner;
    private LongRangeParameter valueSource;

    SecondaryValueListener(final UptimeModel uptimeModel, final LongRangeParameter source)
    {
        owner = uptimeModel;
        valueSource = source;
    }

    public final void stateChanged(final StateEvent event)
    {
        // The drift is set before updateUptime so that the recomputation uses the new value.
        owner.drift.setValue(valueSource.getValue());
        owner.updateUptime();
    }
}
