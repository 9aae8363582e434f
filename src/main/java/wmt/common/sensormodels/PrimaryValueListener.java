/*
 * Keeps an UptimeModel's offset in step with a range parameter by copying the parameter's value on
 * each state change.
 */
package wmt.common.sensormodels;

import unnamed.LongRangeParameter;
import unnamed.StateEvent;
import unnamed.StateListener2;

final class PrimaryValueListener implements StateListener2
{
    private LongRangeParameter valueSource;
    private UptimeModel owner;

    PrimaryValueListener(final UptimeModel uptimeModel, final LongRangeParameter source)
    {
        owner = uptimeModel;
        valueSource = source;
    }

    public final void stateChanged(final StateEvent event)
    {
        // The offset is set before updateUptime so that the recomputation uses the new value.
        owner.offset.setValue(valueSource.getValue());
        owner.updateUptime();
    }
}
