/*
 * Adapts a DifferencePublisher to the managed-resource life cycle: start activates it, stop
 * deactivates it, reset recalculates it, and getItems returns it as a one-element observable list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import portal.publishers.DifferencePublisher;
import portal.publishers.Observable;

final class PublisherControl implements ManagedResource {

    private DifferencePublisher sp;

    PublisherControl(final ChannelPanelList spList, final DifferencePublisher sp) {
        this.sp = sp;
    }

    public final void stop() {
        sp.deactivate();
    }

    public final void start() {
        sp.activate();
    }

    public final void reset() {
        sp.recalculate();
    }

    public final List getItems() {
        return Arrays.asList(new Observable[]{sp});
    }
}
