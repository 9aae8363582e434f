/*
 * Publisher helpers. wrapPublisher builds a lazy publisher over an ActiveHvCollector for the
 * scope's root, and countEnabled counts the enabled items in a list-valued source.
 */
package unnamed;

import java.util.List;

import portal.publishers.LazyPublisher;
import portal.publishers.ValueSource2;

public final class PublisherFactory11 {
    static final Object SENTINEL = new Object();

    public static ValueSource2 wrapPublisher(Scope scope) {
        Scope rootScope = scope.rootScope();
        return new LazyPublisher(
            new ActiveHvCollector(rootScope));
    }

    // Counts the enabled entries of the list held by the source.
    static int countEnabled(ValueSource2 source) {
        int count = 0;
        // An empty list yields 0. A null list or a null element throws NullPointerException.
        for (SwitchableItem item : (List<SwitchableItem>) source.getValue()) {
            if (item.isEnabled()) {
                count++;
            }
        }
        return count;
    }
}
