package portal.diagnostics.ncm.ethernet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.Column;
import portal.publishers.NamedColumn;
import portal.publishers.RowMap;
import portal.publishers.Table;
import syviza.definition.ObjectDefinitions;
import unnamed.AppWiring;
import unnamed.ByteArrayKey;
import unnamed.JoinedTable;
import unnamed.Pair;
import unnamed.PortColumns;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.TimeTable;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The TDM module's Ethernet Ports tab (Plug-ins, I/O 2) against the stand-in holding
 * stubs/idu-300-plugins.cfg: the rows MacAddressTablePanel joins (its ports, their VID and status,
 * the learned addresses grouped by address) list the module's two ports with their entries, and
 * the panel's row filter takes each cell as the table hands it (the row and the column's key).
 */
public class MacAddressTableTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test(timeout = 60000)
    public void thePortsListWithTheirLearnedAddresses() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final AppWiring wiring = new AppWiring();
            final Table[] joined = new Table[1];
            final Column group = new NamedColumn(true);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(2));
                    // as MacAddressTablePanel joins its rows
                    Table addresses = JoinedTable.createFromSource(scope, new PortMembersKeyProvider(),
                        new NamedColumn("sc", false), MacAddressTablePanel.addressKey, MacAddressTablePanel.rdKey);
                    joined[0] = JoinedTable.outerJoin(PortColumns.createTable(scope),
                        scope.queryCombined(ObjectDefinitions.macVid, ObjectDefinitions.macStatus),
                        JoinedTable.groupBy(addresses, MacAddressTablePanel.addressKey, group));
                    joined[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && joined[0].getRowCount() < 2; i++) {
                Thread.sleep(200);
            }
            assertEquals("the module's ports", 2, joined[0].getRowCount());
            RowMap port2 = new RowMap(joined[0], 1);
            assertEquals("Port 2", port2.get(ObjectDefinitions.portName));
            assertEquals(1, ((Number) port2.get(ObjectDefinitions.macVid)).intValue());
            List entries = (List) port2.get(group);
            assertEquals(1, entries.size());
            assertEquals(new ByteArrayKey(new byte[] {0, (byte) 0x90, (byte) 0xe8, (byte) 0xa0, 0, 2}),
                ((RowMap) entries.get(0)).get(ObjectDefinitions.macAddress));
            final boolean[] shown = new boolean[1];
            final RowMap row = port2;
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    MacAddressRowFilter filter = new MacAddressRowFilter(null, new TimeTable("",
                        MacAddressTablePanel.addressKey, new NamedColumn("sc", false), MacAddressTablePanel.rdKey));
                    shown[0] = filter.applies(new Pair(row, ObjectDefinitions.portName));
                }
            });
            assertTrue("the port's name shows", shown[0]);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
