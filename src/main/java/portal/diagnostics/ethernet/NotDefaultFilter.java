/*
 * Predicate accepting every object except the PortState.DEFAULT instance, compared by reference.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Predicate;

final class NotDefaultFilter implements Predicate {
    NotDefaultFilter(EthernetStatePublisher ethernetstatepublisher) {
    }

    public final boolean test(Object obj) {
        return obj != PortState.DEFAULT;
    }
}
