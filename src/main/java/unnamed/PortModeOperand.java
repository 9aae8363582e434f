/*
 * Exposes a two-way Boolean view of the DPP setting over a port config table, looking only at rows
 * whose slot is a DPP channel. operate reads the first such row. inverse sets every such row to
 * DPP or DISABLED. Non-DPP rows are never read or written.
 */
package unnamed;

import portal.config.ethernet.ce.CePortAndChannelTable;
import portal.publishers.InvertibleOperation;
import portal.publishers.PublishedValue2;
import syviza.definition.EthernetPortUse;

final class PortModeOperand implements InvertibleOperation {
    private CePortAndChannelTable.CePortConfigTable table;

    PortModeOperand(CePortAndChannelTable.CePortConfigTable table) {
        this.table = table;
    }

    public PublishedValue2[] getOperands() {
        return new PublishedValue2[] { table };
    }

    public void inverse(Object value) {
        // A non-Boolean value throws ClassCastException, and null throws NullPointerException at
        // booleanValue.
        final Boolean model = (Boolean) value;
        for (int i = 0; i < table.rowCount(); ++i) {
            final Slot port = (Slot) table.port().get(i);
            if (port.isDppChannelKind()) {
                table.mode().set(i, model.booleanValue() ? EthernetPortUse.DPP : EthernetPortUse.DISABLED);
            }
        }
    }

    public Object operate() {
        for (int i = 0; i < table.rowCount(); ++i) {
            final Slot port = (Slot) table.port().get(i);
            if (port.isDppChannelKind()) {
                // Only the first DPP-channel row decides the result, so later rows with a
                // different mode are not reflected.
                return CalendarFormatter.toBoolean(table.mode().get(i) == EthernetPortUse.DPP);
            }
        }
        // null is returned when the table has no DPP-channel rows.
        return null;
    }
}
