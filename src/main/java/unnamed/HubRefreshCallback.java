package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.PublishedValue2;

/**
 * Recomputes a publisher hub's value when one of its sources changes: TRUE while any subscribed
 * or listened-to source is visible (has a change under way), FALSE otherwise.
 */
final class HubRefreshCallback implements Refreshable3
{
    private final PublisherHub hub;

    HubRefreshCallback(PublisherHub hub)
    {
        this.hub = hub;
    }

    public final void getSources()
    {
        List sources = new ArrayList(hub.subscriptions.keySet());
        sources.addAll(hub.listeners.keySet());
        boolean visible = false;
        for (Iterator iterator = sources.iterator(); iterator.hasNext() && !visible;)
        {
            Object source = iterator.next();
            visible = source instanceof PublishedValue2 && ((PublishedValue2) source).isVisible();
        }
        hub.publisher.update(CalendarFormatter.toBoolean(visible));
    }
}
