package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * Configuration > Protection against the radio stand-in: its Tx Control, the binding TxStatusPanel
 * builds on the terminal's protection (prot0), reads Off (Auto) as the terminal starts, and takes
 * a side for a time as its editor hands them on (the time first, then the side), as a pending edit.
 */
public class ProtectionTest {

    // the program runs without assertions; the main window's models trip some (AppController)
    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0], false);

    @Test
    public void theTxControlTakesASideForATime() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final ValueBinding[] tx = new ValueBinding[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tx[0] = new ValueBinding(new ConnectionKey2(new HierarchyNode(wmt.common.framework.ContextId.prot0),
                        MibDefinitions.protFaultManualTxOnline, MibDefinitions.protFaultManualPathTxOnline), wiring.host);
                    tx[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !tx[0].isEditable(); i++) {
                Thread.sleep(200);
            }
            assertNull("Off (Auto) as the terminal starts", tx[0].getValue());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tx[0].setBound(new IntHolder(60));
                    tx[0].setValue(OperationKind.SINGLE);
                }
            });
            assertEquals(OperationKind.SINGLE, tx[0].getValue());
            assertEquals("the time it holds for, as the screen shows it", 60, tx[0].getSelectedIndex().intValue());
            assertTrue("the edit is pending", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** The DPP label reads the terminal's DPP ports as a map by channel; with no service unit it is empty. */
    @Test
    public void theDppLabelIsEmptyWithoutAServiceUnit() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final SensorStreams[] streams = new SensorStreams[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    streams[0] = SensorStreams.forContext(new Scope(new AppWiring().host, wmt.common.framework.ContextId.prot0));
                    streams[0].getPorts().attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !streams[0].getPorts().hasValue(); i++) {
                Thread.sleep(200);
            }
            assertEquals("", new DppLabelFunction(null, streams[0], null, null, null).evaluate(null));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** Protect's partner chooser (PartnerTypeDialog) shows its message, such as no partners, above its view. */
    @Test
    public void thePartnerChooserShowsItsMessage() throws Exception {
        final LogicalComponentViewContainer[] chooser = new LogicalComponentViewContainer[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                chooser[0] = new LogicalComponentViewContainer(new Scope(new AppWiring().host, wmt.common.framework.ContextId.prot0),
                    false, true, new LayoutOptions().withIconLabel().withTitled().withoutExpandable());
                chooser[0].showMessage("No partners");
            }
        });
        Object north = ((java.awt.BorderLayout) chooser[0].getLayout()).getLayoutComponent(java.awt.BorderLayout.NORTH);
        assertTrue("the message is laid out", north instanceof javax.swing.JLabel);
        assertEquals("No partners", ((javax.swing.JLabel) north).getText());
    }

    /**
     * A message of a table read at the terminal's context (as SlotProtectionManager's, when it
     * drops a second protection) is located at the terminal's logical component, the first one,
     * as the program's ModelBinder finds it through the logical components (AppController).
     */
    @Test(timeout = 60000)
    public void aMessageOfTheTerminalIsLocated() throws Exception {
        // an IDU whose slots hold cards, paired by a protection
        TerminalLoginTest.stopStandIn();
        TerminalLoginTest.startStandIn(new String[] {"--config", "stubs/idu-300-sync.cfg", "--name", "IDU 300"});
        TerminalLoginTest.connect("secret");
        try {
            final wmt.common.app.Terminal terminal = new wmt.common.app.Terminal();
            terminal.setSelection(new DialogContext("127.0.0.1"));
            terminal.start();
            final ModelBinder messages = (ModelBinder) terminal.getHandler().getPortalState();
            // the logical components are read once a screen asks for them (ProblemIndicatorPanel)
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    new wmt.common.framework.ServiceRegistrar(messages).register(new wmt.common.framework.ServiceRequest[] {
                        (wmt.common.framework.ServiceRequest) messages.modelSource}, new wmt.common.framework.TrackerListener[0]);
                }
            });
            while (!messages.modelSource.isModelValid()) {
                Thread.sleep(200);
            }
            assertEquals("the first logical component's", ((ServiceGroup) messages.modelSource).getServices()[0].getLocation(),
                ModelBinder.resolveLocation(messages, wmt.common.framework.ContextId.terminal));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
            TerminalLoginTest.stopStandIn();
            TerminalLoginTest.startStandIn();
        }
    }

    /**
     * A second protection (prot1, slots 1 and 3, revertive) that the program drops as it reads the
     * protection map is sent as dropped: its type None and its contexts the invalid one (code 0).
     */
    @Test(timeout = 90000)
    public void aDroppedProtectionIsSent() throws Exception {
        TerminalLoginTest.stopStandIn();
        TerminalLoginTest.startStandIn(new String[] {"--config", "stubs/idu-300-sync.cfg", "--name", "IDU 300"});
        TerminalLoginTest.connect("secret");
        try {
            StringBuilder config = new StringBuilder(new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/idu-300-sync.cfg").toPath()), "UTF-8"));
            for (String object : new String[] {"1618 00001005", "1619 00001003", "1623 00003003", "1622 00000001", "1776 00000000", "1620 00000000", "1624 00000000"}) {
                config.append(object.replace(" ", " 17 0100010001000102 ")).append('\n').append(object.replace(" ", " 33 0100010001000102 ")).append('\n');
            }
            TerminalLoginTest.restoreConfig(config.toString().getBytes("UTF-8"));
            final AppWiring wiring = new AppWiring();
            final SlotProtectionManager[] manager = new SlotProtectionManager[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    manager[0] = SlotProtectionManager.getInstance(new Scope(wiring.host, wmt.common.framework.ContextId.terminal));
                    manager[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !wiring.serviceManager.hasPending(); i++) {
                Thread.sleep(200);
            }
            assertEquals("the batch succeeded", 2, SendTest.send(wiring.serviceManager));
            String held = new HostConnection("127.0.0.1/cfg-active").fetchText();
            assertTrue(held, held.contains("1622 33 0100010001000102 00000000") && held.contains("1619 33 0100010001000102 00000000"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
            TerminalLoginTest.stopStandIn();
            TerminalLoginTest.startStandIn();
        }
    }

    /**
     * The message of the dropped protection is not logged again by its Send: the protection table
     * is read again only once the commit has made the drop the running value (before, the send
     * step's reset read it back between the writes and the switch, still paired).
     */
    @Test(timeout = 90000)
    public void aSentDropIsNotReportedAgain() throws Exception {
        TerminalLoginTest.stopStandIn();
        TerminalLoginTest.startStandIn(new String[] {"--config", "stubs/idu-300-sync.cfg", "--name", "IDU 300"});
        TerminalLoginTest.connect("secret");
        try {
            StringBuilder config = new StringBuilder(new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/idu-300-sync.cfg").toPath()), "UTF-8"));
            for (String object : new String[] {"1618 00001005", "1619 00001003", "1623 00003003", "1622 00000001", "1776 00000000", "1620 00000000", "1624 00000000"}) {
                config.append(object.replace(" ", " 17 0100010001000102 ")).append('\n').append(object.replace(" ", " 33 0100010001000102 ")).append('\n');
            }
            TerminalLoginTest.restoreConfig(config.toString().getBytes("UTF-8"));
            final java.util.List messages = java.util.Collections.synchronizedList(new java.util.ArrayList());
            final ComponentHost components = new ComponentHost(ConnectionManager.getInstance(), new SelectionListener2() {
                public void onUpdate(LogWindow window) {
                }

                public void onRequest(wmt.common.framework.ContextId context, syviza.definition.ObjectDef[] fields, String message) {
                    messages.add(message);
                }
            });
            final PublisherRegistry registry = new PublisherRegistry(components);
            final SlotProtectionManager[] manager = new SlotProtectionManager[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    manager[0] = SlotProtectionManager.getInstance(new Scope(new ScopeCache(components, registry, null), wmt.common.framework.ContextId.terminal));
                    manager[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !registry.hasPending(); i++) {
                Thread.sleep(200);
            }
            assertEquals("dropped as the map is read", 1, messages.size());
            assertEquals("the batch succeeded", 2, SendTest.send(registry));
            for (int i = 0; i < 100 && !manager[0].protectionMap.hasValue(); i++) {
                Thread.sleep(200);
            }
            assertEquals("read again after the commit", 1, messages.size());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
            TerminalLoginTest.stopStandIn();
            TerminalLoginTest.startStandIn();
        }
    }
}
