/*
 * Forwards each tracker event, unchanged, to SubscriptionManager.handleEvent, together with the
 * manager given at construction.
 */
package unnamed;

final class TrackerEventForwarder
    implements wmt.common.framework.TrackerListener
{

    TrackerEventForwarder(SubscriptionManager subscriptionmanager)
    {
        manager = subscriptionmanager;
    }

    public void trackerEventArrived(wmt.common.framework.TrackerEvent trackerevent)
    {
        SubscriptionManager.handleEvent(manager, trackerevent);
    }

    private SubscriptionManager manager;
}
