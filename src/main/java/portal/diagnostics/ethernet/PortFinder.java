/*
 * Picks the selected port from a port configuration table for the EthernetPanel's selection
 * publisher.
 */
package portal.diagnostics.ethernet;

import portal.config.ethernet.ce.CePortAndChannelTable.CePortConfigTable;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Slot;

import syviza.definition.EthernetPortUse;

final class PortFinder implements Evaluator2 {
    private CePortConfigTable portConfig;

    PortFinder(EthernetPanel owner, CePortConfigTable portConfig) {
        this.portConfig = portConfig;
    }

    /**
     * Rows are scanned in order, and the first channel slot whose mode is NORMAL wins; with no
     * match, including an empty table, the result is NO_CHANNEL.
     */
    public final Object evaluate(ValueSource2[] sources) {
        for (int i = 0; i < portConfig.getRowCount(); i++) {
            Slot key;
            if ((key = (Slot) portConfig.port().getValue(i)).isChannel()) {
                // Calling equals on NORMAL also covers a null mode value.
                if (EthernetPortUse.NORMAL.equals(portConfig.mode().getValue(i))) {
                    return key;
                }
            }
        }
        return Slot.NO_CHANNEL;
    }
}
