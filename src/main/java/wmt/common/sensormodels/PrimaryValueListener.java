package wmt.common.sensormodels;

import unnamed.LongRangeParameter;
import unnamed.StateChangeEvent;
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

    public final void stateChanged(final StateChangeEvent event)
    {
        // The offset is set before updateUptime so the recomputation sees the new value.
        owner.offset.setValue(valueSource.getValue());
        owner.updateUptime();
    }
}
