package wmt.common.framework;

import java.util.EventListener;

/**
 * This interface defines the methods used by progress event clients.
 */
public interface TrackerListener extends EventListener {

    /**
     * Method: trackerEventArrived
     * @param e event that arrived
     * call-back notification for progress events
     */
    void trackerEventArrived(TrackerEvent e);
}
