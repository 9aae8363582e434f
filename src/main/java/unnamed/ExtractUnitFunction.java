package unnamed;

import portal.publishers.IndexedRow;
import portal.publishers.MutableTable;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueTable;
import wmt.common.framework.ContextId;

/**
 * Extracts from the terminal's circuit rows (ContextFactory.createSession) the synchronised
 * channels of the scope's unit, a protection or ring: the highest port its circuits take on its
 * Ethernet + TDM connectable (ChannelType2.ETH_TDM), as an IntHolder; 0 while none takes one. A
 * protection's result (ResultOperation, BindingSetFilter) shares that many channels of its two
 * sides. The count follows the circuit table.
 */
final class ExtractUnitFunction implements Operation {
    private final Scope scope;
    private final MutableTable circuits;

    ExtractUnitFunction(Scope scope, MutableTable circuits) {
        this.scope = scope;
        this.circuits = circuits;
    }

    public final Object operate() {
        ContextId unit = scope.getContext().getId();
        int highest = 0;
        for (int row = 0; row < circuits.getRowCount(); row++) {
            ValueTable circuit = new IndexedRow(circuits, row);
            int size = ((IntHolder) circuit.getValue(syviza.definition.MibDefinitions.circuitSize)).intValue();
            for (int end = 0; end < ContextFactory.contextBindings.length; end++) {
                PublisherTriple binding = ContextFactory.contextBindings[end];
                if (unit.equals(circuit.getValue(binding.secondary)) && circuit.getValue(binding.tertiary) == ChannelType2.ETH_TDM) {
                    highest = Math.max(highest, ((IntHolder) circuit.getValue(binding.primary)).intValue() + size - 1);
                }
            }
        }
        return new IntHolder(highest);
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { circuits };
    }

    /** The count follows from the circuits, so an edited count is not written anywhere. */
    public final void inverse(Object edited) {
        // Nothing to write: change the circuits instead.
    }
}
