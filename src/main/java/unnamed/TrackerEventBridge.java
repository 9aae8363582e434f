/*
 * Tracker listener that passes each tracker event, together with the ProtectionGroup given at
 * construction, to ProtectionGroup's static notifyTrackerEvent.
 */
package unnamed;

import wmt.common.framework.TrackerEvent;
import wmt.common.framework.TrackerListener;

final class TrackerEventBridge implements TrackerListener
{
    TrackerEventBridge(ProtectionGroup protectiongroup)
    {
        owner = protectiongroup;
    }


    public final void trackerEventArrived(TrackerEvent trackerevent)
    {
        ProtectionGroup.notifyTrackerEvent(owner, trackerevent);
    }


    private ProtectionGroup owner;
}
