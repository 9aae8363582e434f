/*
 * Accepts a value only when it is a RowMap whose port column holds a Slot reporting isPlainPort;
 * any other value makes the casts fail.
 */
package portal.config.ethernet.ce;

import portal.publishers.RowMap;

import unnamed.Slot;
import unnamed.ObjectFilter;

final class PortEnabledFilter implements ObjectFilter {
    private CePortAndChannelTable.CePortConfigTable port;

    PortEnabledFilter(CePortAndChannelTable.CePortConfigTable port) {
        this.port = port;
    }

    /* @see unnamed.ObjectFilter#applies(java.lang.Object) */
    public boolean applies(Object value) {
        return ((Slot) ((RowMap) value).get(port.port())).isPlainPort();
    }
}
