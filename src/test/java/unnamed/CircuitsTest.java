package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.MutableTable;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.MessageList;
import wmt.common.framework.TerminalLoginTest;

/**
 * Circuits against the radio stand-in: the connectables its circuit panel offers
 * (ConnectableSet.createScalar, as CircuitPanel binds them) come from the terminal's circuit
 * table once it is read; with the aux circuit of stubs/idu-300-circuits.cfg, the circuit table
 * (SynchChannels.getTable) and the rows the Aux page lists for a card (RangeAllocator2, as
 * RowRunMerger binds them) show it with its ends, and a change to it goes to the terminal on Send.
 */
public class CircuitsTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    /**
     * The ports a circuit end offers (ConnectableSource, as ConnectableTablePanel builds it) while
     * the other end has no port chosen yet: each port with related ports is offered.
     */
    @Test
    public void thePortsAreOfferedBeforeTheOtherEndIsChosen() throws Exception {
        final Object[][] offered = new Object[1][];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                PortInfo port = PortInfo.makeNone(false);
                java.util.Map related = new java.util.HashMap();
                related.put(port.getConnectable(), Collections.singleton(port.getConnectable()));
                offered[0] = new ConnectableSource(new portal.publishers.ConstantValue(Collections.singletonList(port)),
                    new portal.publishers.PublishedValue(), new portal.publishers.ConstantValue(related)).getSelectedConnectables(0, 0);
            }
        });
        assertEquals(1, offered[0].length);
    }

    @Test
    public void theCircuitPanelsConnectablesComeFromTheCircuitTable() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            // A terminal of four slots, as an IDU's (the stand-in starts with none).
            for (ContextId context : new ContextId[] { ContextId.ACTIVE, ContextId.PASSIVE }) {
                IntegerValue slots = new IntegerValue(context, MibDefinitions.terminalRate, new DottedValue());
                slots.setInt(4);
                session.sendAndWait(new Transaction(slots), Multiplicity.single(LogLevel.GSET), 30000);
            }
            final ValueSource2[] connectables = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                    connectables[0] = ConnectableSet.createScalar(scope, Collections.EMPTY_LIST, true);
                    connectables[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !connectables[0].hasValue(); i++) {
                Thread.sleep(200);
            }
            assertTrue("the connectables of the circuits", connectables[0].getValue() instanceof ConnectableSet);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * The circuit screen's link-state watch (DualSettingsPanel, through
     * LinkConfigPanel.buildStatePublisher) on a terminal with no manager link: a flag, false (it
     * was the number 0, and on the IDU in the special mode the screen stayed blank).
     */
    @Test
    public void theLinkStateOfTheCircuitScreenIsAFlag() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final ValueSource2[] state = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope unit = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
                    state[0] = wmt.common.gui.views.LinkConfigPanel.buildStatePublisher(unit.forContext(PortPublisher.LINKS_KEY));
                    state[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !state[0].hasValue(); i++) {
                Thread.sleep(200);
            }
            assertEquals(Boolean.FALSE, state[0].getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void theAuxCircuitIsListedWithItsEndsNamed() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
            final MutableTable circuits = circuitsOf(scope);
            assertTrue("the circuit's ends are known", ((MessageList) circuits.getValue(0, SynchChannels.validKey)).isEmpty());
            final Table[] rows = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    rows[0] = RangeAllocator2.create(scope, (CircuitKey) circuits.getValue(0, SynchChannels.PAIRS[0].first));
                    rows[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && rows[0].getRowCount() == 0; i++) {
                Thread.sleep(200);
            }
            assertEquals("the other end", "Slot 1", ((PortInfo) rows[0].getValue(0, RangeAllocator2.display)).getCustomName());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aChangedCircuitIsSent() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final MutableTable circuits = circuitsOf(new Scope(wiring.host, wmt.common.framework.ContextId.terminal));
            // the circuit turned round and moved to port 2 of the aux card of slot 3
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Object first = circuits.getValue(0, SynchChannels.PAIRS[0].first);
                    TransactionManager.beginTransaction();
                    try {
                        circuits.setValue(0, SynchChannels.PAIRS[0].first, circuits.getValue(0, SynchChannels.PAIRS[1].first));
                        circuits.setValue(0, SynchChannels.PAIRS[1].first, first);
                        circuits.setValue(0, SynchChannels.PAIRS[1].second, new ValueSet(2, 2));
                    } finally {
                        TransactionManager.endTransaction();
                    }
                }
            });
            assertEquals("the batch succeeded", 2, send(wiring));
            // what the terminal runs now (the circuit's row: instance 0.0.0.1)
            int[] held = new int[3];
            ObjectDef[] defs = {MibDefinitions.cirConfigNewCircuitContext1, MibDefinitions.cirConfigNewCircuitContext2, MibDefinitions.cirConfigNewCircuitPort2};
            for (int i = 0; i < defs.length; i++) {
                held[i] = ((IntegerValue) session.sendAndWait(new Transaction(ObjectDefinitionRegistry.createModelFor(defs[i],
                    new DottedValue(new int[] {0, 0, 0, 1}), ContextId.ACTIVE)), Multiplicity.single(LogLevel.GGET), 30000).getTarget()).getValue();
            }
            assertEquals("slot1 port 1 to slot3 port 2", "1003 3003 2", Integer.toHexString(held[0]) + " " + Integer.toHexString(held[1]) + " " + held[2]);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Traffic's Remove (SelectedRowsListener: the row's selection set to none, as ItemRefreshTask
     * does) on the circuit of stubs/idu-300-cards.cfg, then Send: the terminal frees its row,
     * size 0 (the rows left were written, the removed one kept: size 1).
     */
    @Test
    public void aRemovedCircuitIsFreedOnSend() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.terminal);
            final MutableTable circuits = circuitsOf(scope, "stubs/idu-300-cards.cfg");
            final Table[] rows = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    rows[0] = RangeAllocator2.create(scope, (CircuitKey) circuits.getValue(0, SynchChannels.PAIRS[0].first));
                    rows[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && rows[0].getRowCount() == 0; i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    rows[0].setValue(0, RangeAllocator2.display, PortInfo.makeNone(false));
                }
            });
            assertEquals("the batch succeeded", 2, send(wiring));
            assertEquals(0, ((IntegerValue) session.sendAndWait(new Transaction(ObjectDefinitionRegistry.createModelFor(MibDefinitions.circuitSize,
                new DottedValue(new int[] {0, 0, 0, 1}), ContextId.ACTIVE)), Multiplicity.single(LogLevel.GGET), 30000).getTarget()).getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Aux's Selection of the free port 2 of slot 3 (stubs/idu-300-circuits.cfg): editable, as the
     * terminal's state supports aux circuits (ConnectableTablePanel.buildSourcePublisher; the config
     * held no TERMINAL_MODE, 0: offline), and a circuit chosen there to slot 1 takes the free row
     * 0.0.0.2 on Send.
     */
    @Test
    public void aCircuitAddedOnAFreePortTakesAFreeRow() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.terminal);
            final MutableTable circuits = circuitsOf(scope);
            final Table[] rows = new Table[1];
            final ValueSource2[] editable = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    rows[0] = RangeAllocator2.create(scope, (CircuitKey) circuits.getValue(0, SynchChannels.PAIRS[0].first));
                    editable[0] = ConnectableTablePanel.buildSourcePublisher(scope, wmt.common.framework.InterfaceType.aux);
                    Refreshable3 none = new Refreshable3() {
                        public void getSources() {
                        }
                    };
                    rows[0].attach(none);
                    editable[0].attach(none);
                }
            });
            for (int i = 0; i < 100 && (rows[0].getRowCount() < 2 || !editable[0].hasValue()); i++) {
                Thread.sleep(200);
            }
            assertEquals("the Selection can be edited", Boolean.TRUE, editable[0].getValue());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    rows[0].setValue(1, RangeAllocator2.display, rows[0].getValue(0, RangeAllocator2.display));
                }
            });
            assertEquals("the batch succeeded", 2, send(wiring));
            assertEquals(1, ((IntegerValue) session.sendAndWait(new Transaction(ObjectDefinitionRegistry.createModelFor(MibDefinitions.circuitSize,
                new DottedValue(new int[] {0, 0, 0, 2}), ContextId.ACTIVE)), Multiplicity.single(LogLevel.GGET), 30000).getTarget()).getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * The synch keys ConnectableTablePanel reads (SynchChannels.getSynchKeys) for the synchronised
     * circuit (withSynchronisedCircuit): its ends, so that each end's
     * endpoints (ConvertedValueFunction, as the panel binds it) are the other end, and the rate of the
     * circuit mode (E1) that the details bar (ProgressStatusPanel.bindLinks) scales a channel count by.
     */
    @Test
    public void aSynchronisedCircuitsEndsAreEachOthersEndpoints() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
            final MutableTable circuits = circuitsOf(scope, withSynchronisedCircuit());
            final ValueSource2[] keys = new ValueSource2[3];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    keys[0] = SynchChannels.getSynchKeys(scope);
                    keys[1] = new portal.publishers.FunctionPublisher(new ConvertedValueFunction(null, (CircuitKey) circuits.getValue(1, SynchChannels.PAIRS[0].first), keys[0]), keys[0]);
                    keys[2] = portal.ui.widgets.EthernetValueFunction.combine(new portal.publishers.ConstantValue(new IntHolder(8), (byte) 0), keys[0]);
                    for (int i = 0; i < keys.length; i++) {
                        keys[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && !(keys[1].hasValue() && keys[2].hasValue()); i++) {
                Thread.sleep(200);
            }
            assertEquals("the other end", Collections.singletonList(circuits.getValue(1, SynchChannels.PAIRS[1].first)), keys[1].getValue());
            assertEquals("8 E1 channels, in Mbps", 16, ((IntHolder) keys[2].getValue()).intValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Circuits' sync tab (the table SelectionRefresher builds for the chosen port with
     * MultiCastCircuitModuleTableFactory.createTable) lists the synchronised circuit for its slot 3
     * end: local port 1 to the slot 1 end, port 1 (the port counts were read as a map of port sets:
     * ClassCastException).
     */
    @Test
    public void theSyncTabListsTheSynchronisedCircuit() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
            final MutableTable circuits = circuitsOf(scope, withSynchronisedCircuit());
            final portal.config.circuits.table.MultiCastCircuitModuleTable[] table = new portal.config.circuits.table.MultiCastCircuitModuleTable[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0] = portal.config.circuits.table.MultiCastCircuitModuleTableFactory.createTable(scope, (CircuitKey) circuits.getValue(1, SynchChannels.PAIRS[0].first));
                    table[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 50 && table[0].getRowCount() == 0; i++) {
                Thread.sleep(200);
            }
            portal.config.circuits.table.MultiCastCircuitModuleTable columns = (portal.config.circuits.table.MultiCastCircuitModuleTable) portal.publishers.TableProxyHandler.create(portal.config.circuits.table.MultiCastCircuitModuleTable.class);
            assertEquals(1, table[0].getRowCount());
            assertEquals(circuits.getValue(1, SynchChannels.PAIRS[1].first), ((PortInfo) table[0].getValue(0, columns.remote())).getConnectable());
            assertEquals(1, ((ValueRange) table[0].getValue(0, columns.remotePort())).getMin());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * A protection in force (stubs/idu-300-sync.cfg: prot0 pairs the DAC SMX cards of slots 2 and 4)
     * offers its pair's Ethernet + TDM connectable, sized by the synchronised channels of its
     * circuits (BindingSetFilter, ResultOperation), and the sync tab's table lists its synchronised
     * circuit, the connectable its own other end. Its port definitions never published (the protection's result read its own
     * DPP ports as its size, and a Boolean and a map as its numbers): 'Unknown Connectable prot0'.
     */
    @Test
    public void theSyncTabListsTheCircuitOfAProtectedPair() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
            final MutableTable circuits = circuitsOf(scope, "stubs/idu-300-sync.cfg");
            assertTrue(circuits.getValue(0, SynchChannels.validKey).toString(), ((MessageList) circuits.getValue(0, SynchChannels.validKey)).isEmpty());
            final CircuitKey end = (CircuitKey) circuits.getValue(0, SynchChannels.PAIRS[0].first);
            assertEquals(wmt.common.framework.ContextId.prot0, end.getContextId());
            final portal.config.circuits.table.MultiCastCircuitModuleTable[] table = new portal.config.circuits.table.MultiCastCircuitModuleTable[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0] = portal.config.circuits.table.MultiCastCircuitModuleTableFactory.createTable(scope, end);
                    table[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 50 && table[0].getRowCount() == 0; i++) {
                Thread.sleep(200);
            }
            portal.config.circuits.table.MultiCastCircuitModuleTable columns = (portal.config.circuits.table.MultiCastCircuitModuleTable) portal.publishers.TableProxyHandler.create(portal.config.circuits.table.MultiCastCircuitModuleTable.class);
            assertEquals(1, table[0].getRowCount());
            assertEquals(end, ((PortInfo) table[0].getValue(0, columns.remote())).getConnectable());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Terminal Summary's rows of the circuit table (RadioPublisherProvider.create, as
     * ToolbarTablePanel joins them) on a terminal with no ring in force: its valid synchronised
     * circuit of prot0 (stubs/idu-300-sync.cfg), with no end in slot 1, gives no 'The circuit table
     * is inconsistent' row (the ring's check, CircuitConfigEditor, wants one there).
     */
    @Test
    public void aValidCircuitWithNoRingGivesNoInconsistencyRow() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
            circuitsOf(scope, "stubs/idu-300-sync.cfg");
            final Table[] rows = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    rows[0] = RadioPublisherProvider.create(scope);
                    rows[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !rows[0].isEditable(); i++) {
                Thread.sleep(200);
            }
            assertTrue("the rows are read", rows[0].isEditable());
            assertEquals(0, rows[0].getRowCount());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * A second protection beside the unit's (stubs/idu-300-sync.cfg with prot1 pairing slots 1 and
     * 3, revertive) is a plug-in protection outside the unit: the terminal's protection map drops it
     * as it is first read (SlotProtectionManager), and keeps prot0. Its type was never written back
     * (ProtectionType read the cell but did not convert a kind back), so the start hung removing it.
     */
    @Test(timeout = 60000)
    public void aSecondPlugInProtectionIsDroppedAsTheMapIsRead() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            StringBuilder config = new StringBuilder(new String(Files.readAllBytes(new File("stubs/idu-300-sync.cfg").toPath()), "UTF-8"));
            String[] objects = {"1618 1005", "1619 1003", "1623 3003", "1622 1", "1776 0", "1620 0", "1624 0"};
            for (String context : new String[] {" 17 ", " 33 "}) {
                for (String object : objects) {
                    String[] value = object.split(" ");
                    config.append(value[0]).append(context).append("0100010001000102 ").append(String.format("%8s", value[1]).replace(' ', '0')).append('\n');
                }
            }
            TerminalLoginTest.restoreConfig(config.toString().getBytes("UTF-8"));
            final SlotProtectionManager[] manager = new SlotProtectionManager[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    manager[0] = SlotProtectionManager.getInstance(new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal));
                    manager[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !manager[0].protectionMap.hasValue(); i++) {
                Thread.sleep(200);
            }
            assertTrue("prot1 is read: " + manager[0].protectionMap.getValue(), ((java.util.Map) manager[0].protectionMap.getValue()).containsKey(wmt.common.framework.ContextId.fromString("prot1")));
            final boolean[] enabled = new boolean[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    enabled[0] = manager[0].getProtectionInfo2(wmt.common.framework.ContextId.prot0).isEnabled();
                    enabled[1] = manager[0].getProtectionInfo2(wmt.common.framework.ContextId.fromString("prot1")).isEnabled();
                }
            });
            assertTrue("the unit's protection stays", enabled[0]);
            assertFalse("the second is dropped", enabled[1]);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Plug-ins' aux card (AuxTableModel, as AuxCardPanel binds it in the card's context) beside the
     * aux circuit: each port is listed, local, as no network management runs over it.
     */
    @Test
    public void theAuxCardsPortsAreListedBesideItsCircuit() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            circuitsOf(new Scope(wiring.host, wmt.common.framework.ContextId.terminal));
            final portal.config.auxcard.AuxPluginColumns[] ports = new portal.config.auxcard.AuxPluginColumns[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ports[0] = portal.config.auxcard.AuxTableModel.create(new Scope(wiring.host, wmt.common.framework.ContextId.slot3));
                    ports[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && ports[0].getRowCount() < 2; i++) {
                Thread.sleep(200);
            }
            assertEquals(2, ports[0].getRowCount());
            assertEquals(NetworkMode.LOCAL, ports[0].getValue(0, ports[0].function()));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Traffic: the circuit of stubs/idu-300-cards.cfg from the DAC SMX of slot 2 to the one of
     * slot 4 is listed, each end a port of its card's Ethernet and TDM connectable, and is valid:
     * both ends known, each within the TDM channels of the terminal's channel rows (the card's slot
     * had no port definitions, and the table threw on a circuit of that type).
     */
    @Test
    public void theTrafficCircuitOfTheDacSmxIsListed() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            MutableTable circuits = circuitsOf(new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal), "stubs/idu-300-cards.cfg");
            assertEquals(1, circuits.getRowCount());
            CircuitKey end = (CircuitKey) circuits.getValue(0, SynchChannels.PAIRS[0].first);
            assertEquals(wmt.common.framework.ContextId.slot2, end.getContextId());
            assertEquals(wmt.common.framework.InterfaceType.ethernetAndTdm, end.getCircuitType());
            assertEquals(wmt.common.framework.ContextId.slot4, ((CircuitKey) circuits.getValue(0, SynchChannels.PAIRS[1].first)).getContextId());
            assertTrue(circuits.getValue(0, SynchChannels.validKey).toString(), ((MessageList) circuits.getValue(0, SynchChannels.validKey)).isEmpty());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Software Reset's modules (DetailPanel lists the ports of PortInfo.createDisplayMap by their
     * module) on the terminal of stubs/idu-300-cards.cfg: the DAC SMX of slot 2, beside the aux
     * card of slot 3 (only the aux card was listed).
     */
    @Test
    public void softwareResetListsTheDacSmx() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-cards.cfg");
            final ValueSource2[] ports = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ports[0] = PortInfo.createDisplayMap(new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal));
                    ports[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !ports[0].hasValue(); i++) {
                Thread.sleep(200);
            }
            java.util.Set modules = new java.util.HashSet();
            for (java.util.Iterator it = ((java.util.Map) ports[0].getValue()).values().iterator(); it.hasNext();) {
                modules.add(((PortInfo) it.next()).getConnectable().getContextId());
            }
            assertTrue(modules.toString(), modules.contains(wmt.common.framework.ContextId.slot2) && modules.contains(wmt.common.framework.ContextId.slot3));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Circuits' Primary Partner (CircuitPanel: the capacity column of the terminal's channel rows,
     * the circuit mode its choice) on stubs/idu-300-cards.cfg offers both rows' modes, E1 and T1,
     * and T1 chosen there goes to the terminal on Send (each row read as E1, so T1 was not offered;
     * then the mode's next reading put the choice back to E1 before Send).
     */
    @Test
    public void thePrimaryPartnerOffersEachChannelRowsModeAndSendsTheChosenOne() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-cards.cfg");
            final AppWiring wiring = new AppWiring();
            final Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.terminal);
            final portal.publishers.RowList2[] channels = new portal.publishers.RowList2[1];
            final ValueSource2[] mode = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    channels[0] = new portal.publishers.RowList2(portal.publishers.TableFactory.createFiltered(SynchChannels.createCircuitTable(scope),
                        new ColumnAppliesPredicate(SynchChannels.capacityKey)), SynchChannels.capacityKey);
                    mode[0] = SynchChannels.createFilterValue(scope);
                    Refreshable3 none = new Refreshable3() {
                        public void getSources() {
                        }
                    };
                    channels[0].attach(none);
                    mode[0].attach(none);
                }
            });
            for (int i = 0; i < 100 && (channels[0].getRowCount() < 2 || !mode[0].hasValue()); i++) {
                Thread.sleep(200);
            }
            assertEquals(java.util.Arrays.asList(new Object[] {Mode.ETSI, Mode.ANSI}), channels[0].getValues());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    TransactionManager.beginTransaction();
                    try {
                        mode[0].matches(channels[0].getValue(1));
                    } finally {
                        TransactionManager.endTransaction();
                    }
                }
            });
            Thread.sleep(3000); // the mode read again meanwhile, as the screen does
            assertEquals("the batch succeeded", 2, send(wiring));
            assertEquals(2, ((IntegerValue) session.sendAndWait(new Transaction(ObjectDefinitionRegistry.createModelFor(MibDefinitions.circuitTypeDef,
                new DottedValue(), ContextId.ACTIVE)), Multiplicity.single(LogLevel.GGET), 30000).getTarget()).getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** The circuit table of the stand-in given the IDU with an aux circuit, once read. */
    private static MutableTable circuitsOf(final Scope scope) throws Exception {
        return circuitsOf(scope, "stubs/idu-300-circuits.cfg");
    }

    /** The circuit table of the stand-in given the IDU of the config file, once read. */
    private static MutableTable circuitsOf(final Scope scope, String config) throws Exception {
        return circuitsOf(scope, Files.readAllBytes(new File(config).toPath()));
    }

    /** The circuit table of the stand-in given the IDU of the config, once read. */
    private static MutableTable circuitsOf(final Scope scope, byte[] config) throws Exception {
        TerminalLoginTest.restoreConfig(config);
        final MutableTable[] circuits = new MutableTable[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                circuits[0] = SynchChannels.getTable(scope);
                circuits[0].attach(new Refreshable3() {
                    public void getSources() {
                    }
                });
            }
        });
        for (int i = 0; i < 100 && (circuits[0].getRowCount() == 0 || circuits[0].getValue(0, SynchChannels.validKey) == null); i++) {
            Thread.sleep(200);
        }
        Thread.sleep(2000); // the slot definitions the ends are sized by
        return circuits[0];
    }

    /**
     * stubs/idu-300-circuits.cfg with a synchronised circuit, row 0.0.0.2: ethernet/TDM (type 1)
     * between the ETH_TDM connectables (3) of slots 3 and 1, port 1 each (their AUX cards hold no
     * such ports, so the config itself holds none).
     */
    private static byte[] withSynchronisedCircuit() throws Exception {
        StringBuilder config = new StringBuilder(new String(Files.readAllBytes(new File("stubs/idu-300-circuits.cfg").toPath()), "UTF-8"));
        String[] objects = {"18302 1", "1278 1", "18300 3003", "18301 1003", "18303 3", "18304 3", "18305 1", "18306 1"};
        for (String context : new String[] {" 17 ", " 33 "}) {
            for (String object : objects) {
                String[] value = object.split(" ");
                config.append(value[0]).append(context).append("0100010001000102 ").append(String.format("%8s", value[1]).replace(' ', '0')).append('\n');
            }
        }
        return config.toString().getBytes("UTF-8");
    }

    /** Send (F7), as SendTest runs it; the type of the batch's last event, 2 when it succeeded. */
    private static int send(AppWiring wiring) throws Exception {
        return SendTest.send(wiring.serviceManager);
    }

    /**
     * Circuits' summary (CircuitPanel: the TDM and wayside channels its bar counts circuits
     * against, SynchChannels.createModeValue and createSpeedValue) on stubs/idu-300-sync.cfg with a
     * second channel row, T1 with 16 TDM and 4 wayside channels: the channels of the circuit mode's
     * row, E1's 2 and 0 (CountOp counted the rows holding a value: 2 and 2).
     */
    @Test
    public void theCircuitSummaryCountsTheChannelsOfTheCircuitMode() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            StringBuilder config = new StringBuilder(new String(Files.readAllBytes(new File("stubs/idu-300-sync.cfg").toPath()), "UTF-8"));
            for (String context : new String[] {" 17 ", " 33 "}) {
                for (String object : new String[] {"1807 00000002", "1840 00000010", "1929 00000004"}) {
                    config.append(object.substring(0, 4)).append(context).append("0100010001000102 ").append(object.substring(5)).append('\n');
                }
            }
            TerminalLoginTest.restoreConfig(config.toString().getBytes("UTF-8"));
            final Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
            final ValueSource2[] channels = new ValueSource2[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    channels[0] = SynchChannels.createModeValue(scope);
                    channels[1] = SynchChannels.createSpeedValue(scope);
                    for (int i = 0; i < channels.length; i++) {
                        channels[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && !(channels[1].hasValue() && channels[0].hasValue() && ((IntHolder) channels[0].getValue()).intValue() > 0); i++) {
                Thread.sleep(200);
            }
            assertEquals("TDM channels of E1", 2, ((IntHolder) channels[0].getValue()).intValue());
            assertEquals("wayside channels of E1", 0, ((IntHolder) channels[1].getValue()).intValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
    /**
     * The circuit settings' choice of the special mode (DualSettingsPanel: the circuits or
     * SettingsPanel4, enabled by PortPublisher.createLinked) reads each circuit's size: on
     * stubs/idu-300-cards.cfg the slot 2 to slot 4 circuit lies outside the layout of those
     * settings (PortLayoutValidator), so the choice is off (it read the size under PORT_COUNT,
     * which the circuit rows do not hold, and threw: the choice had no value).
     */
    @Test
    public void theCircuitSettingsChoiceReadsTheCircuitsSizes() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-cards.cfg");
            final Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
            final ValueSource2[] linked = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    linked[0] = PortPublisher.createLinked(scope);
                    linked[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !linked[0].hasValue(); i++) {
                Thread.sleep(200);
            }
            assertEquals(Boolean.FALSE, linked[0].getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * The sync tab's direction bar on the other kind (CircuitTableView.bind hands it
     * SynchChannels.forModel, which ProgressStatusPanel.bindLinks scales by EthernetValueFunction)
     * beside a one-way circuit (stubs/idu-300-sync.cfg's circuit as type 4, TDM): the rate of the
     * circuit mode, as ConnectableTablePanel's synch keys (it was the protection flag: ClassCastException
     * Boolean -> Quantity).
     */
    @Test
    public void theSyncTabsDirectionBarScalesByTheCircuitModesRate() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final Scope scope = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal);
            circuitsOf(scope, new String(Files.readAllBytes(new File("stubs/idu-300-sync.cfg").toPath()), "UTF-8")
                .replace("18302 17 0100010001000101 00000001", "18302 17 0100010001000101 00000004").getBytes("UTF-8"));
            final ValueSource2[] rate = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    rate[0] = portal.ui.widgets.EthernetValueFunction.combine(new portal.publishers.ConstantValue(new IntHolder(8), (byte) 0), SynchChannels.forModel(scope));
                    rate[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 50 && !rate[0].hasValue(); i++) {
                Thread.sleep(200);
            }
            assertEquals("8 E1 channels, in Mbps", new IntHolder(16), rate[0].getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * The connection panels' bundle list (CircuitMapPopulator, as Link.createBundleList binds it)
     * refreshed after the last circuit row was removed: the removed circuit's channel link is gone.
     */
    @Test
    public void theBundleListDropsTheLinksOfARemovedCircuit() throws Exception {
        final java.util.Map links = new java.util.HashMap();
        links.put("1:1", "the removed circuit's channel");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MutableTable circuits = new portal.publishers.MemoryTable(SynchChannels.PAIRS[0].first, SynchChannels.PAIRS[0].second,
                    SynchChannels.PAIRS[1].first, SynchChannels.PAIRS[1].second, SynchChannels.bNameKey, CircuitBuilder.uniFlagKey);
                new CircuitMapPopulator(circuits, new portal.publishers.ConstantValue(new java.util.HashMap()), links,
                    new portal.publishers.PublishedValue()).getSources();
            }
        });
        assertTrue(links.isEmpty());
    }

    /**
     * The conflict check on a circuit table whose second row links the same two ends, the other
     * way round: that row is removed, the other kept.
     */
    @Test
    public void theConflictCheckRemovesTheRowOfTheSameEnds() throws Exception {
        MutableTable circuits = new portal.publishers.MemoryTable(SynchChannels.PAIRS[0].first, SynchChannels.PAIRS[0].second,
            SynchChannels.PAIRS[1].first, SynchChannels.PAIRS[1].second);
        CircuitKey aux = CircuitKey.of(wmt.common.framework.ContextId.terminal, wmt.common.framework.InterfaceType.aux);
        CircuitKey tdm = CircuitKey.of(wmt.common.framework.ContextId.terminal, wmt.common.framework.InterfaceType.tdm);
        Object[][] rows = {{aux, new ValueSet(1, 1), aux, new ValueSet(2, 2)}, {tdm, new ValueSet(3, 3), aux, new ValueSet(1, 1)}};
        for (int row = 0; row < rows.length; row++) {
            circuits.appendRow();
            for (int end = 0; end < 2; end++) {
                circuits.setValue(row, SynchChannels.PAIRS[end].first, rows[row][2 * end]);
                circuits.setValue(row, SynchChannels.PAIRS[end].second, rows[row][2 * end + 1]);
            }
        }
        new ConflictChecker(circuits, new CircuitKey[] {aux, tdm}, new ValueSet[] {new ValueSet(1, 1), new ValueSet(3, 3)}).run();
        assertEquals(1, circuits.getRowCount());
        assertEquals(new ValueSet(2, 2), circuits.getValue(0, SynchChannels.PAIRS[1].second));
    }

    /**
     * A circuit property's mapping that multiplies (SymbolLookup, as the mapping field decodes it)
     * is worked out as a product.
     */
    @Test
    public void aMappingThatMultipliesGivesTheProduct() {
        NamedExpression mapping = (NamedExpression) new SymbolLookup().decode(null, "3*2");
        assertEquals(6, mapping.evaluate(new java.util.HashMap()).intValue());
    }
}
