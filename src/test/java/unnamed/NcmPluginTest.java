package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import portal.publishers.BufferedTable;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The NCM plug-in's Service tab against the stand-in holding stubs/idu-300-plugins.cfg: the
 * tributary tables it joins (OperandGroup over the module's scope, as ServicePanel builds them)
 * list each of the module's eight tributaries, and a name edited in the joined table waits in the
 * module's own tributary table for Send; Static Routing's Add takes one of the module's unused
 * route rows.
 */
public class NcmPluginTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test(timeout = 60000)
    public void theTributariesListAndAnEditedNameWaitsForSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            assertTrue(new HostConnection("127.0.0.1/restore-config").sendBytes(
                Files.readAllBytes(new File("stubs/idu-300-plugins.cfg").toPath()), null).startsWith("OK"));
            final AppWiring wiring = new AppWiring();
            final Table[] tables = new Table[3];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(1));
                    OperandGroup group = new OperandGroup(scope);
                    tables[0] = group.createTable(ProtocolDefinitions.ROOT_TYPES, ProtocolDefinitions.ROOT_TYPES);
                    tables[1] = group.createTable(ProtocolDefinitions.LIST_TYPES, ProtocolDefinitions.LIST_TYPES);
                    tables[2] = scope.queryList(ProtocolDefinitions.ROOT_TYPES);
                    for (int i = 0; i < tables.length; i++) {
                        tables[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && !(tables[0].getRowCount() == 8 && tables[1].getRowCount() == 8); i++) {
                Thread.sleep(200);
            }
            assertEquals("the tributaries' settings, alike but for the first two", 8, tables[1].getRowCount());
            assertEquals("Trib 2", tables[0].getValue(1, MibDefinitions.tribConfigName));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tables[0].setValue(0, MibDefinitions.tribConfigName, "Line A");
                }
            });
            assertEquals("Line A", tables[2].getValue(0, MibDefinitions.tribConfigName));
            assertTrue("the edited name waits for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test(timeout = 60000)
    public void staticRoutingAddTakesAnUnusedRouteRowOfTheModule() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            assertTrue(new HostConnection("127.0.0.1/restore-config").sendBytes(
                Files.readAllBytes(new File("stubs/idu-300-plugins.cfg").toPath()), null).startsWith("OK"));
            final AppWiring wiring = new AppWiring();
            final Table[] table = new Table[1];
            final BufferedTable[] routes = new BufferedTable[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // the module's route table as InterfaceSettingsPanel (Static Routing) buffers it
                    Scope scope = new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(1));
                    table[0] = scope.queryList(new ObjectDef[] { MibDefinitions.ipAddress,
                        MibDefinitions.subnetMask, MibDefinitions.ipMode, MibDefinitions.nextHop });
                    routes[0] = new BufferedTable(table[0], new BitSignalProvider(MibDefinitions.ipMode));
                    Refreshable3 listener = new Refreshable3() {
                        public void getSources() {
                        }
                    };
                    table[0].attach(listener);
                    routes[0].attach(listener);
                }
            });
            for (int i = 0; i < 200 && table[0].getRowCount() < 8; i++) {
                Thread.sleep(200);
            }
            assertEquals("the module's route in use", 1, routes[0].getRowCount());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    routes[0].appendRow();
                }
            });
            assertEquals(2, routes[0].getRowCount());
            assertEquals("the added route is in use", IntHolder.ONE, table[0].getValue(1, MibDefinitions.ipMode));
            assertTrue("the route waits for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
