package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.BracketedCell;
import portal.publishers.ValueSource2;

/**
 * Offers the remote ends a row of a multicast circuit table may be connected to: each port of the
 * mirrored port list except the active port itself, leaving out the ports whose context the row
 * marks invalid. Nothing is offered until the ports, the active port and the context key are
 * known.
 */
final class RemoteOptionsSource implements ChoiceSource {
    private final ValueSource2 ports;
    private final ValueSource2 active;
    private final ValueSource2 contexts;
    private final BracketedCell invalidContexts;

    RemoteOptionsSource(ValueSource2 ports, ValueSource2 active, ValueSource2 contexts, BracketedCell invalidContexts) {
        this.ports = ports;
        this.active = active;
        this.contexts = contexts;
        this.invalidContexts = invalidContexts;
    }

    public final Object[] enumerateCandidates(int col, int row) {
        List list = new ArrayList();
        if (!ports.hasValue() || !active.hasValue() || !contexts.hasValue())
            return list.toArray();
        Set invalid = row < 0 ? null : (Set) invalidContexts.get(row);
        for (Iterator i = ((List) ports.getValue()).iterator(); i.hasNext();) {
            PortInfo port = (PortInfo) i.next();
            if (port.equals(active.getValue()))
                continue;
            if (invalid != null && invalid.contains(port.getConnectable().getContextId()))
                continue;
            list.add(port);
        }
        return list.toArray();
    }
}
