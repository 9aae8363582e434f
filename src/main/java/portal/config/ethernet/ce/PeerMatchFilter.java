package portal.config.ethernet.ce;

import java.util.SortedSet;

import portal.publishers.ValueTable;

import unnamed.Slot;
import unnamed.Pair;
import unnamed.ObjectFilter;

final class PeerMatchFilter implements ObjectFilter {
    private CeLspTable table;

    PeerMatchFilter(PortConfigPanel panel, CeLspTable table) {
        this.table = table;
    }

    /* @see unnamed.ObjectFilter#applies(java.lang.Object) */
    public boolean applies(Object rowAndColumn) {
        final ValueTable candidate;
        final Pair p;
        p = (Pair) rowAndColumn;
        candidate = (ValueTable) p._x;

        // On protection ports only the port column applies.
        if (((Boolean) candidate.get(table.isProtectionPort())).booleanValue()) {
            return table.port().equals(p._y);
        }

        // columns other than the remote peer and the shutdown mode always apply
        if ((!p._y.equals(table.remotePeer()))
                && (!p._y.equals(table.shutdownMode()))) {
            return true;
        }

        // these apply unless the local peers hold no channel
        return !((SortedSet) candidate.get(table.localPeer()))
                .contains(Slot.NO_CHANNEL);
    }
}
