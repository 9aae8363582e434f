/*
 * Publishes true through the hub's publisher when any subscription or listener entry is active,
 * and false otherwise. Subscriptions are checked first, and listeners are scanned only if no
 * subscription is active.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import portal.publishers.ObservedValue;

final class StateUpdater2 implements Refreshable3 {
	
    private PublisherHub model;

    StateUpdater2(PublisherHub hub) {
        model = hub;
    }

    public final void getSources() {
        boolean active = hasActiveEntry(model.subscriptions) || hasActiveEntry(model.listeners);
        model.publisher.matches(CalendarFormatter.toBoolean(active));
    }

    private static boolean hasActiveEntry(Map map) {
        boolean found = false;
        for (ObservedValue key : (Set<ObservedValue>) map.keySet()) {
            ObservedValue entry = (ObservedValue) map.get(key);
            // An entry counts only if its value is enabled and valid and its key is active; an
            // empty map gives false.
            if (entry.isEnabled() && entry.isValid())
                found = found || key.isActive();
            if (found)
                break;
        }

        return found;
    }
}
