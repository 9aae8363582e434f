package portal.config.ethernet.ce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.DelegatingTable;
import portal.publishers.MemoryTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationScalar;
import portal.publishers.OverrideTable;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import syviza.definition.EthernetPortDuplex;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;

import unnamed.AppWiring;
import unnamed.ChannelType2;
import unnamed.ColumnReader;
import unnamed.ComponentHost;
import unnamed.DependentTable;
import unnamed.HostConnection;
import unnamed.JoinedTable;
import unnamed.LinkSpeed;
import unnamed.ModelBinder;
import unnamed.PortConfigPublisher;
import unnamed.PublisherRegistry;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.ScopeCache;
import unnamed.SlotDefinition;
import unnamed.SpeedDuplex;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The GEv3 of stubs/idu-300-cards.cfg (slot 1), as its Plug-ins screen and the circuits read it
 * from the stand-in: its port rows make the Ports tab's rows, and its port definitions
 * (GevPublisherFactory, the slot definitions of a port configuration card) give one Ethernet slot
 * for each channel row the terminal holds.
 */
public class GevPortDefinitionsTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void aPortGroupListingAPortWithNoRowStillSpreadsAnEdit() {
        // Ports 1 and 2 have rows; the group that joins them also lists port 3, which has none.
        Column port = new NamedColumn(false);
        Column size = new NamedColumn(true);
        MemoryTable ports = new MemoryTable(port, size);
        ports.addRow(new RowMap(port, 1).set(size, "64"));
        ports.addRow(new RowMap(port, 2).set(size, "64"));
        Set groups = new HashSet();
        groups.add(new TreeSet(Arrays.asList(new Integer[] {1, 2, 3})));
        // As Gev3PortConfigPanel groups the buffer size of the ports that share a buffer.
        DependentTable dependent = new DependentTable(ports, new ColumnReader(port), new ConstantValue(groups), size);
        List rows = dependent.getRows2();
        rows.set(0, ((RowMap) rows.get(0)).set(size, "128"));
        dependent.filterRows(rows);
        assertEquals("128", ports.getValue(1, size));
    }

    @Test(timeout = 60000)
    public void theCardsPortsAndChannelsLoad() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-cards.cfg");
            final Object[] held = new Object[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(new AppWiring().host, ContextId.terminal).withFramework(ContextId.fromSlot(1));
                    held[0] = CePortColumns.configTable(scope);
                    held[1] = new OperationScalar(PortConfigPublisher.defaultInstance.create(scope));
                    Refreshable3 listener = new Refreshable3() {
                        public void getSources() {
                        }
                    };
                    ((Table) held[0]).attach(listener);
                    ((ValueSource2) held[1]).attach(listener);
                }
            });
            Table ports = (Table) held[0];
            ValueSource2 definitions = (ValueSource2) held[1];
            for (int i = 0; i < 100 && !(ports.getRowCount() == 6 && definitions.getValue() != null); i++) {
                Thread.sleep(200);
            }
            assertEquals("4 ports and 2 channels", 6, ports.getRowCount());
            List slots = (List) definitions.getValue();
            assertEquals(2, slots.size());
            assertEquals(ChannelType2.fromIndex(1), ((SlotDefinition) slots.get(1)).getChannelType());
            // The Ports tab's name column is the port's configured name: it reads the stand-in's
            // and an edit lands in the port name the screen's Send writes.
            assertEquals("Port 1", ports.getValue(0, MibDefinitions.PORT_NAME));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ((Table) held[0]).setValue(0, MibDefinitions.PORT_NAME, "Uplink");
                }
            });
            assertEquals("Uplink", ports.getValue(0, MibDefinitions.ethConfigPortName));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test(timeout = 60000)
    public void thePortsTabsSpeedDuplexReadsAndWritesThePortsSpeedAndDuplex() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-cards.cfg");
            final Object[] held = new Object[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(new AppWiring().host, ContextId.terminal).withFramework(ContextId.fromSlot(1));
                    // The Ports tab's rows and its Speed/Duplex cell, as EthernetConfigPanel2.populate joins them.
                    held[1] = CePortColumns.configTable(scope);
                    OverrideTable tab = new OverrideTable((Table) held[1]);
                    tab.putOverride(EthernetConfigPanel2.speedDuplexOption, new AclPolicyRule(null));
                    held[0] = tab;
                    Refreshable3 listener = new Refreshable3() {
                        public void getSources() {
                        }
                    };
                    ((Table) held[0]).attach(listener);
                    ((Table) held[1]).attach(listener);
                }
            });
            Table tab = (Table) held[0];
            Table ports = (Table) held[1];
            for (int i = 0; i < 100 && !(tab.getRowCount() == 6 && tab.getValue(0, EthernetConfigPanel2.speedDuplexOption) != null); i++) {
                Thread.sleep(200);
            }
            // The stand-in's ports are at auto speed and duplex; a choice writes both, as Send sends them.
            assertEquals(SpeedDuplex.AUTO, tab.getValue(0, EthernetConfigPanel2.speedDuplexOption));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ((Table) held[0]).setValue(0, EthernetConfigPanel2.speedDuplexOption, SpeedDuplex.FULL_100);
                }
            });
            assertEquals(EthernetPortDuplex.full, ports.getValue(0, MibDefinitions.ethConfigPortDuplex));
            assertEquals(LinkSpeed.MBPS_100, ports.getValue(0, MibDefinitions.ethConfigPortSpeed));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
    @Test(timeout = 60000)
    public void thePortsTabsModeReadsThePortsModeAndSendsAChoice() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-cards.cfg");
            final ComponentHost components = new ComponentHost(ConnectionManager.getInstance(), new ModelBinder());
            final PublisherRegistry registry = new PublisherRegistry(components);
            final Table[] tab = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(new ScopeCache(components, registry, null), ContextId.terminal).withFramework(ContextId.fromSlot(1));
                    // The Ports tab's rows and its Mode cell, as EthernetConfigPanel2.populate joins them.
                    OverrideTable ports = new OverrideTable(JoinedTable.innerJoin(new DelegatingTable(CePortColumns.configTable(scope)),
                        CePortColumns.flagTable(scope, MibDefinitions.PRIMARY_FLAG, MibDefinitions.SECONDARY_FLAG)));
                    ports.putOverride(EthernetConfigPanel2.trueOption, new PortAdminRule(null, null));
                    tab[0] = ports;
                    tab[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !(tab[0].getRowCount() == 6 && tab[0].getValue(3, EthernetConfigPanel2.trueOption) != null); i++) {
                Thread.sleep(200);
            }
            // The stand-in's port 4 is disabled, the others normal; a mode picked goes out on Send.
            assertEquals(EthernetPortUse.NORMAL, tab[0].getValue(0, EthernetConfigPanel2.trueOption));
            assertEquals(EthernetPortUse.DISABLED, tab[0].getValue(3, EthernetConfigPanel2.trueOption));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tab[0].setValue(3, EthernetConfigPanel2.trueOption, EthernetPortUse.NORMAL);
                }
            });
            assertEquals("Send succeeded", 2, TerminalLoginTest.send(null, registry).getType());
            assertTrue(new HostConnection("127.0.0.1/cfg-active").fetchText().contains("5074 4115 0100010001000104 00000001"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test(timeout = 60000)
    public void thePortsTabsRowsLoadAgainWhenTheCardIsPickedAgain() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-cards.cfg");
            final Object[] held = new Object[2];
            final Refreshable3 listener = new Refreshable3() {
                public void getSources() {
                }
            };
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    held[0] = new Scope(new AppWiring().host, ContextId.terminal).withFramework(ContextId.fromSlot(1));
                    held[1] = CePortColumns.configTable((Scope) held[0]);
                    ((Table) held[1]).attach(listener);
                }
            });
            Table ports = (Table) held[1];
            for (int i = 0; i < 100 && ports.getRowCount() != 6; i++) {
                Thread.sleep(200);
            }
            assertEquals(6, ports.getRowCount());
            // Another card is picked (the panel goes), then the GEv3 again: Plug-ins builds its
            // panel anew (PluginSetupTask), whose port groups' binding (EthernetConfigPanel.onBind)
            // flushes the card's context: the registry resets the context's tables and reads them again.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ((Table) held[1]).detach(listener);
                }
            });
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ((Scope) held[0]).prepare();
                    ((Table) held[1]).attach(listener);
                }
            });
            for (int i = 0; i < 100 && ports.getRowCount() != 6; i++) {
                Thread.sleep(200);
            }
            assertEquals("the rows are read again", 6, ports.getRowCount());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
