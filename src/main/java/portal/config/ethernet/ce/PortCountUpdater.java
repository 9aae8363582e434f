/*
 * Publishes the list of port indexes 0 to n-1 to the owner's dispatcher.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import unnamed.IntHolder;
import unnamed.Refreshable3;
import unnamed.ValidityFilter;

final class PortCountUpdater implements Refreshable3 {
    private portal.publishers.ValueSource2 flag;
    private QueueConfigPanel owner;
    PortCountUpdater(QueueConfigPanel w, portal.publishers.ValueSource2 source) {owner = w; this.flag = source;}
    public final void getSources() {
        List list = new ArrayList();
        int ports = 4;
        // n is 4 unless the flag has a value and that filter is enabled; then n is 8, giving
        // indexes 0 to 7.
        boolean bubir2dSlot = flag.hasValue() &&
                              ((ValidityFilter)flag.getValue()).isEnabled();
        if (bubir2dSlot) ports = 8;
        for (int i = 0; i < ports; i++) {
            list.add(new IntHolder(i));
        }
        owner.dispatcher.matches(list);
    }
}
