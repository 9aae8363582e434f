package portal.config.ethernet.ce;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.MemoryTable;
import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;

import unnamed.ConnectorType;
import unnamed.IntHolder;
import unnamed.Slot;

import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;

/**
 * The LSP tab's rows (PortChannelBuilder): one row a port, the two ports of a protected pair
 * merged when they follow each other, and a protected port whose partner does not follow kept
 * as it is.
 */
public class PortChannelBuilderTest {

    @Test
    public void aProtectedPortFollowedByAnUnprotectedOneKeepsItsRow() throws Exception {
        final Slot[] ports = { Slot.obtain(ConnectorType.port, 1, 0, 1), Slot.obtain(ConnectorType.port, 2, 1, 0) };
        final List shown = new ArrayList();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MemoryTable keyRows = new MemoryTable(TableProxyHandler.columnsOf(CePortAndChannelTable.CePortConfigTable.class));
                CePortAndChannelTable.CePortConfigTable config = (CePortAndChannelTable.CePortConfigTable) TableProxyHandler.proxy(keyRows, CePortAndChannelTable.CePortConfigTable.class);
                MemoryTable settings = new MemoryTable(new Column[] { MibDefinitions.peerIndex, MibDefinitions.portId, MibDefinitions.shutdownMode });
                for (int i = 0; i < ports.length; i++) {
                    keyRows.appendRow();
                    keyRows.setValue(i, config.port(), ports[i]);
                    keyRows.setValue(i, config.isProtectedPort(), Boolean.valueOf(ports[i].isProtected()));
                    config.mode().set(i, EthernetPortUse.NORMAL);
                    settings.addRow(new RowMap(MibDefinitions.peerIndex, new IntHolder(0)).set(MibDefinitions.portId, new IntHolder(0)));
                }
                CeLspTable lsps = (CeLspTable) TableProxyHandler.create(CeLspTable.class);
                List rows = new PortChannelBuilder(config, ConstantValue.of(new HashMap()), settings, config, ConstantValue.of((Object) null)).rowsFor(lsps);
                for (int i = 0; i < rows.size(); i++) {
                    shown.add(((RowMap) rows.get(i)).get(lsps.port()));
                }
            }
        });
        assertEquals("[" + ports[0] + ", " + ports[1] + "]", shown.toString());
    }
}
