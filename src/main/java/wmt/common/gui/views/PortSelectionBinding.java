/*
 * Binds a selected port Slot to the port configuration table in both directions. operate reads the
 * selection back as the first row that is in L1LA mode and that the full row template matches.
 * inverse makes the chosen port the only L1LA row: it resets that row's duplex and speed to
 * default and demotes every other L1LA row to NORMAL. It then applies the full template to the
 * chosen row.
 */
package wmt.common.gui.views;

import portal.config.ethernet.ce.CePortAndChannelTable;
import portal.config.ethernet.ce.GevRowTemplates;
import portal.publishers.Operation;

import unnamed.LinkSpeed;
import unnamed.Slot;
import syviza.definition.EthernetPortDuplex;
import syviza.definition.EthernetPortUse;

final class PortSelectionBinding implements Operation {
    private CePortAndChannelTable.CePortConfigTable portTable;

    private portal.publishers.Table rowSource;

    PortSelectionBinding(GevConfigPanel owner, CePortAndChannelTable.CePortConfigTable portTable,
            portal.publishers.Table ownerSource) {
        this.portTable = portTable;
        rowSource = ownerSource;
    }

    /**
     * Both the table and the row source are operands, so a change in either makes the binding
     * re-evaluate.
     */
    public final portal.publishers.PublishedValue2[] getOperands() {
        return new portal.publishers.PublishedValue2[] { portTable, rowSource };
    }

    public final void inverse(Object o) {
        Slot port = (Slot) o;
        // row stays -1 if no table row holds the port. Other L1LA rows are still demoted, but no
        // template is applied.
        int row = -1;
        for (int i = 0; i < portTable.getRowCount(); i++) {
            if (((Slot) portTable.port().get(i)).equals(port)) {
                portTable.mode().set(i, EthernetPortUse.L1LA);
                portTable.duplex().set(i, EthernetPortDuplex.DEFAULT);
                portTable.speed().set(i, LinkSpeed.DEFAULT);
                row = i;
            } else if (((EthernetPortUse) portTable.mode().get(i)).equals(EthernetPortUse.L1LA))
                portTable.mode().set(i, EthernetPortUse.NORMAL);
        }
        if (row >= 0) GevRowTemplates.FULL_ROW_TEMPLATE.setRow(new portal.publishers.IndexedRow(rowSource,
                row));
    }

    /**
     * The first qualifying row wins. If there is none, NO_CHANNEL is returned.
     */
    public final Object operate() {
        for (int i = 0; i < portTable.getRowCount(); i++)
            if (((EthernetPortUse) portTable.mode().get(i)).equals(EthernetPortUse.L1LA)
                    && GevRowTemplates.FULL_ROW_TEMPLATE
                            .matches(new portal.publishers.RowMap(rowSource, i)))
                return (Slot) portTable.port().get(i);
        return Slot.NO_CHANNEL;
    }
}
