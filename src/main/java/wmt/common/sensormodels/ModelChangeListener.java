package wmt.common.sensormodels;

import unnamed.StateChangeEvent;
import unnamed.StateListener2;

final class ModelChangeListener implements StateListener2
{
    private UptimeModel owner;

    ModelChangeListener(final UptimeModel secondaryStatusMonitor)
    {
        owner = secondaryStatusMonitor;
    }

    public final void stateChanged(final StateChangeEvent event)
    {
        // Forwards every state change of the watched source to the owner's model change listeners.
        owner.notifyModelChangeListeners();
    }
}
