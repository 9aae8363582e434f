package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.ChildValueMapper;
import portal.publishers.ConcatenatedTable;
import portal.publishers.ConvertedValue;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.Attributes;
import syviza.definition.MibDefinitions;
import wmt.common.components.SoftwareBundle;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.LedPanelStatus;
import wmt.common.framework.Locatable;
import wmt.common.framework.Location;
import wmt.common.framework.Refreshable;
import wmt.common.framework.TerminalLoginTest;
import wmt.radiodist.sensormodels.PollingController;
import wmt.radiodist.sensormodels.StatusCallback;
import wmt.radiodist.sensormodels.StatusRequestHandler;

/**
 * Software Management against the radio stand-in (the IDU with cards of stubs/idu-300-cards.cfg):
 * the software table, built as PublisherPanel builds it, lists the terminal's modules, each with its
 * label and the software version it runs; a software pack, read as the screen reads it, is loaded
 * into a module by the screen's loader, after which (the terminal restarted and the program logged
 * on again) the module runs the pack's version, and a rollback takes it back; the module's status,
 * polled as the progress sensor polls it, follows a transfer.
 */
public class SoftwareManagementTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300-cards.cfg"});

    @Test
    public void theModulesAreListedWithTheirVersions() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final Table[] table = new Table[] {softwareTable(new AppWiring())};
            assertTrue("the modules are listed", listed(table[0]));
            // the NCC, the cards of slots 1-3 (software of their own), the empty slot 4, the terminal
            assertEquals("the modules' rows", 6, table[0].getRowCount());
            assertEquals("the DAC SMX's row", "Slot 2", table[0].getValue(2, PublisherPanel.selectionFlag));
            assertEquals("its version", "1.0.0", table[0].getValue(2, MibDefinitions.swDetailsVersion));
            int last = table[0].getRowCount() - 1;
            assertEquals("the terminal's row", "NCC", table[0].getValue(last, PublisherPanel.selectionFlag));
            assertEquals("its version", "1.0.0", table[0].getValue(last, MibDefinitions.swDetailsVersion));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aLoadedPackIsTheModulesVersion() throws Exception {
        File pack = File.createTempFile("test-", ".swpack");
        pack.deleteOnExit();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack));
        zip.putNextEntry(new ZipEntry("PACK-02_00_00.BDF"));
        zip.write("test pack\n".getBytes("UTF-8"));
        zip.close();
        SoftwareBundle bundle = new SoftwareBundle(pack);
        assertEquals("the pack's version, from its descriptor's name", "02.00.00", bundle.getDescriptor().toString());
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();   // the screen's, kept while the terminal restarts
            assertTrue(listed(softwareTable(wiring)));
            final boolean[] loaded = new boolean[1];
            SoftwareLoader loader = new SoftwareLoader(new SoftwareLoader.Reporter() {
                public void loadStarted(String server) {
                }

                public void loadFinished(String server, boolean succeeded, String message) {
                    loaded[0] = succeeded;
                }

                public void allFinished(boolean aborted) {
                }
            }, "127.0.0.1", ActivationState.LOAD_AND_ACTIVATE);
            loader.setFilePath(bundle.getFile().getAbsolutePath());
            loader.setServers(new String[] {"slot1"});
            loader.start();
            loader.join(20000);
            assertTrue("the terminal took the pack", loaded[0]);
            assertEquals("the module runs the pack once activated", "02.00.00", versionOfSlot1("02.00.00"));
            // the screen's rollback, as SessionController writes it: the terminal restarts to run it
            IntegerValue rollback = new IntegerValue(ContextId.parseName("slot1", true), Attributes.activationState, 0);
            rollback.setValue(ActivationState.ROLLBACK.getCode());
            assertFalse("the rollback is taken", ConnectionManager.getInstance().getSession()
                .sendAndWait(new Transaction(rollback), Multiplicity.single(LogLevel.GSET), 30000).isReady());
            assertEquals("the program logged on again, and the module runs its earlier software", "1.0.0", versionOfSlot1("1.0.0"));
            assertTrue(ConnectionManager.getInstance().isConnected());
            Thread.sleep(1000);
            final List entries = new ArrayList();
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // the slot model read before the restarts: its slots are read again, from the first
                    entries.addAll(Factories.create(new Scope(wiring.host, wmt.common.framework.ContextId.terminal)).buildEntries());
                }
            });
            assertEquals("the idu and the four slots", 5, entries.size());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aTransferIsPolledAsItRuns() throws Exception {
        File pack = File.createTempFile("test-", ".swpack");
        pack.deleteOnExit();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack));
        zip.putNextEntry(new ZipEntry("PACK-03_00_00.BDF"));
        zip.write("test pack\n".getBytes("UTF-8"));
        zip.close();
        TerminalLoginTest.connect("secret");
        final List states = new ArrayList();
        // slot 3's status, asked for as TargetStatusHandler asks for it, at the progress sensor's rate
        PollingController poller = new PollingController(new StatusRequestHandler() {
            public void handleStatus(Transaction transaction) {
                ContextId slot = ContextId.parseName("slot3", true);
                transaction.addEntry(new IntegerValue(slot, MibDefinitions.sensorStatusPrimary, 0));
                transaction.addEntry(new IntegerValue(slot, MibDefinitions.sensorStatusSecondary, 0));
            }

            public void applyValues(Object[] values) {
                synchronized (states) {
                    states.add(((IntegerValue)values[0]).getValue() + "/" + ((IntegerValue)values[1]).getValue());
                }
            }
        }, new StatusCallback() {
            public void onStatusChanged(Transaction transaction, Location location) {
            }
        }, new AddressedTarget() {
            public DialogContext getAddress() {
                return null;
            }

            public void addListener(Refreshable listener) {
            }
        }, new Locatable() {
            public Location getLocation() {
                return null;
            }
        });
        poller.setIndex(5000);
        poller.start();
        try {
            SoftwareLoader loader = new SoftwareLoader(new SoftwareLoader.Reporter() {
                public void loadStarted(String server) {
                }

                public void loadFinished(String server, boolean succeeded, String message) {
                }

                public void allFinished(boolean aborted) {
                }
            }, "127.0.0.1", ActivationState.LOAD);
            loader.setFilePath(pack.getAbsolutePath());
            loader.setServers(new String[] {"slot3"});
            loader.start();
            loader.join(20000);
            for (int i = 0; i < 40 && !states.contains("8/0"); i++) {
                Thread.sleep(250);
            }
            synchronized (states) {
                assertEquals("in order before the load", "7/0", states.get(0));
                assertTrue("the transfer's progress: " + states, states.contains("1/50"));
                assertTrue("then transferred, awaiting activation: " + states, states.contains("8/0"));
            }
        } finally {
            poller.stop();
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aSessionsPanelFollowsEachLaterStatus() {
        // a unit's status, as each of its tracker's update tasks reads it: loading, then failed
        ModelChangeTracker tracker = new ModelChangeTracker(null);
        assertTrue(ModelChangeTracker.isStatusNormal(tracker, LedPanelStatus.OFF));
        assertFalse("the failure switches the panel on", ModelChangeTracker.isStatusNormal(tracker, LedPanelStatus.RED_CRITICAL));
    }

    /** PublisherPanel's table (its view asserts a listener the program's run does not check). */
    private static Table softwareTable(final AppWiring wiring) throws Exception {
        final Table[] table = new Table[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.terminal);
                ConvertedValue rows = new ConvertedValue(Factories.create(scope).getValueSource(), new ContextEntryBuilder());
                table[0] = new ConcatenatedTable(new ConvertedValue(rows, new ChildValueMapper(new ContextResolver(scope))), null);
                table[0].attach(new Refreshable3() {
                    public void getSources() {
                    }
                });
            }
        });
        return table[0];
    }

    /** Whether the table lists its rows within 20 s. */
    private static boolean listed(Table table) throws Exception {
        for (int i = 0; i < 100 && !(table.isEditable() && table.getRowCount() > 0); i++) {
            Thread.sleep(200);
        }
        return table.isEditable() && table.getRowCount() > 0;
    }

    /** Slot 1's software version, read afresh until it is the one expected (or 15 s have passed). */
    private static Object versionOfSlot1(String expected) throws Exception {
        final ValueSource2[] version = new ValueSource2[1];
        Object shown = null;
        for (int i = 0; i < 30 && !expected.equals(shown); i++) {
            final AppWiring wiring = new AppWiring();   // read afresh, as the terminal activates it
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.slot1);
                    version[0] = scope.queryFirst(MibDefinitions.swDetailsVersion);
                    version[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            Thread.sleep(500);
            shown = version[0].getValue();
        }
        return shown;
    }
}
