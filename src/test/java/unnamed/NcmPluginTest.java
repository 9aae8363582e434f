package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.BufferedTable;
import portal.publishers.ForwardingPublisher;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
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
 * route rows, Multilink PPP's Add one of its unused bundle rows, and Channel Service's Channels
 * box switches the module's channels on.
 */
public class NcmPluginTest {

    // The channels' models trip the program's own assertions that the running program,
    // started without -ea, never checks (Slot.getPortIndex for the DPP channel, a chooser
    // table's columns while none is chosen): this class runs them as the program does.
    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0], false);

    @Test(timeout = 60000)
    public void theTributariesListAndAnEditedNameWaitsForSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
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
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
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

    @Test(timeout = 60000)
    public void multilinkPppAddTakesAnUnusedBundleRowOfTheModule() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final AppWiring wiring = new AppWiring();
            final ForwardingPublisher[] bundles = new ForwardingPublisher[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // the bundle table as Multilink PPP's PortConfigPanel builds it
                    bundles[0] = PortTableModel.createPublisher(new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(1)));
                    bundles[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 200 && bundles[0].rowCount() < 4; i++) {
                Thread.sleep(200);
            }
            assertEquals("no bundle in use", 0, bundles[0].getRowCount());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // Add's new row (AlarmActionBuilder with no bundle yet), on the first free interface
                    bundles[0].addRow(new RowMap(new PortConfig(InterfaceType2.fromCode(5), RoutingType.IPV4, true).toProperties()));
                }
            });
            assertEquals(1, bundles[0].getRowCount());
            assertEquals("mlppp1", ((PortConfig) bundles[0].getValue(0, PortKeys.biKey)).getPropertyValue(ConfigParameter.INTERFACE));
            assertTrue("the bundle waits for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test(timeout = 60000)
    public void multilinkPppRemoveFreesTheSelectedBundle() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final AppWiring wiring = new AppWiring();
            final PortConfigPanel[] panel = new PortConfigPanel[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // the bundle panel of Multilink PPP, displayable, so its bindings attach as on screen
                    panel[0] = new PortConfigPanel(new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(1)));
                    showing(panel[0].getComponent());
                }
            });
            for (int i = 0; i < 200 && panel[0].getTable().rowCount() < 4; i++) {
                Thread.sleep(200);
            }
            for (int i = 0; i < 2; i++) {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        button(panel[0].getComponent(), Messages.ADD.format(new String[0])).doClick();
                    }
                });
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    assertTrue("a bundle can be picked", panel[0].table.getTable().isEnabled());
                    // the first bundle picked, as a click on its row
                    panel[0].table.getTable().setRowSelectionInterval(0, 0);
                    button(panel[0].getComponent(), Messages.remove.format(new String[0])).doClick();
                }
            });
            assertEquals(1, panel[0].getTable().getRowCount());
            assertEquals("mlppp2", ((PortConfig) panel[0].getTable().getValue(0, PortKeys.biKey)).getPropertyValue(ConfigParameter.INTERFACE));
            assertTrue("the bundles wait for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** A table's task that removes all its rows leaves none when its view counts from a header row. */
    @Test(timeout = 60000)
    public void removingAllRowsLeavesNoneWhenTheViewIsZeroBased() throws Exception {
        final portal.publishers.MemoryTable rows = new portal.publishers.MemoryTable();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Controller table = new Controller((portal.alarms.alarmactions.RowSource) null, null);
                table.options.zeroBased = true;
                for (int i = 0; i < 3; i++) {
                    rows.appendRow();
                }
                new ReorderTask(table, rows, table.getView()).run();
            }
        });
        assertEquals(0, rows.getRowCount());
    }

    @Test(timeout = 60000)
    public void multilinkPppChoosersShowTheModulesSettings() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final AppWiring wiring = new AppWiring();
            final JComponent[] panel = new JComponent[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    panel[0] = new MultilinkSettingsPanel(new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(1))).getPanel();
                    showing(panel[0]);
                }
            });
            JComboBox protocol = (JComboBox) find(panel[0], JComboBox.class, 0);
            JComboBox framing = (JComboBox) find(panel[0], JComboBox.class, 1);
            for (int i = 0; i < 100 && framing.getSelectedItem() == null; i++) {
                Thread.sleep(200);
            }
            // the stand-in's PPP_MODE 2 and TRANSMIT_FRAMING 1
            assertEquals(RoutingType.IPV4, protocol.getSelectedItem());
            assertEquals(TransmitFraming.FIRST, framing.getSelectedItem());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** Makes the component displayable, so that it counts as showing to its binders. */
    static void showing(JComponent component) {
        JPanel root = new JPanel();
        root.add(component);
        root.addNotify();
    }

    static JButton button(Container container, String text) {
        for (int i = 0; ; i++) {
            JButton button = (JButton) find(container, JButton.class, i);
            if (text.equals(button.getText())) {
                return button;
            }
        }
    }

    /** The n-th component of the type in the container, depth first. */
    static Component find(Container container, Class type, int n) {
        List found = new ArrayList();
        collect(container, type, found);
        return (Component) found.get(n);
    }

    private static void collect(Container container, Class type, List found) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (type.isInstance(child)) {
                found.add(child);
            }
            if (child instanceof Container) {
                collect((Container) child, type, found);
            }
        }
    }

    @Test(timeout = 60000)
    public void theChannelsBoxSwitchesTheChannelsOnForSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final AppWiring wiring = new AppWiring();
            final ValueSource2[] channels = new ValueSource2[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // the value Channel Service's Channels box (ChannelPanel3) is bound to
                    channels[0] = PortTableFactory.fromScope(new Scope(wiring.host, ContextId.terminal)
                        .withFramework(ContextId.fromSlot(1))).getEnabledSource();
                    channels[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !channels[0].isEditable(); i++) {
                Thread.sleep(200);
            }
            assertEquals(Boolean.FALSE, channels[0].getValue());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // as the box's CheckBoxActionListener sets it when ticked
                    channels[0].matches(Boolean.TRUE);
                }
            });
            assertEquals(Boolean.TRUE, channels[0].getValue());
            assertTrue("the channels wait for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /**
     * Plug-ins, NCM, Service tab: a tributary's line encoding is one of the module's encodings (the
     * choice the tab's editor offers and its refresher writes), and a changed one reaches the
     * terminal on Send.
     */
    @Test(timeout = 60000)
    public void aTributarysLineEncodingReachesTheTerminalOnSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final AppWiring wiring = new AppWiring();
            final Table[] tribs = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tribs[0] = new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(1))
                        .getTable(new ObjectDef[] { MibDefinitions.tribConfigLineEncoding });
                    tribs[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && tribs[0].getRowCount() < 8; i++) {
                Thread.sleep(200);
            }
            assertEquals(wmt.common.framework.TributaryEncoding.HDB3, tribs[0].getValue(0, MibDefinitions.tribConfigLineEncoding));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tribs[0].setValue(0, MibDefinitions.tribConfigLineEncoding, wmt.common.framework.TributaryEncoding.AMI);
                }
            });
            wmt.common.framework.TrackerEvent end = TerminalLoginTest.send(null, wiring.serviceManager);
            assertEquals("Send succeeded", 2, end == null ? -1 : end.getType());
            assertTrue("trib 1 encodes AMI in the running configuration", new HostConnection("127.0.0.1/cfg-active")
                .fetchText().contains("1868 4115 0100010001000101 00000002"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** Multilink PPP: the rate reads as the module's supported speed in kbps (the stand-in's is 0). */
    @Test(timeout = 60000)
    public void multilinkPppRateReadsInKbps() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final AppWiring wiring = new AppWiring();
            final JComponent[] panel = new JComponent[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    panel[0] = new MultilinkSettingsPanel(new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(1))).getPanel();
                    showing(panel[0]);
                }
            });
            String rate = null;
            for (int i = 0; i < 100 && rate == null; i++) {
                Thread.sleep(200);
                List labels = new ArrayList();
                collect(panel[0], javax.swing.JLabel.class, labels);
                for (int n = 0; n < labels.size(); n++) {
                    String text = ((javax.swing.JLabel) labels.get(n)).getText();
                    if (text != null && text.endsWith("kbps")) {
                        rate = text;
                    }
                }
            }
            assertEquals("0 kbps", rate);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** A bundle's PPP settings: the long and the short sequence size are two options, each picked as clicked. */
    @Test(timeout = 60000)
    public void theShortSequenceSizeIsPickedApartFromTheLongOne() throws Exception {
        final portal.publishers.PublishedValue size = new portal.publishers.PublishedValue(SequenceSize.longSize);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // as PppConfigPanel binds its sequence size options
                portal.ui.widgets.OptionGroupPanel options = new portal.ui.widgets.OptionGroupPanel();
                options.setHorizontal(false);
                options.bind(new portal.publishers.ListRows(new SequenceSize[]{SequenceSize.longSize, SequenceSize.shortSize}), size);
                showing(options.getComponent());
                ((javax.swing.JRadioButton) find(options.getComponent(), javax.swing.JRadioButton.class, 1)).doClick();
            }
        });
        assertEquals(SequenceSize.shortSize, size.getValue());
    }
}
