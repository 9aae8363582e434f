/*
 * Passes every state change on to its UptimeModel owner, which notifies its model change
 * listeners; the event itself is not read.
 */
package wmt.common.sensormodels;

import unnamed.StateEvent;
import unnamed.StateListener2;

final class ModelChangeListener implements StateListener2
{
    private UptimeModel owner;

    ModelChangeListener(final UptimeModel secondaryStatusMonitor)
    {
        owner = secondaryStatusMonitor;
    }

    public final void stateChanged(final StateEvent event)
    {
        owner.notifyModelChangeListeners();
    }
}
