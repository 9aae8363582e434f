package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import portal.publishers.ChildValueMapper;
import portal.publishers.ConcatenatedTable;
import portal.publishers.ConvertedValue;
import portal.publishers.Table;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.components.SoftwareBundle;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * Software Management against the radio stand-in: the software table, built as PublisherPanel builds it,
 * lists the terminal's modules, each with its label and the software version it runs; a software
 * pack, read as the screen reads it, is loaded into a module by the screen's loader, after which
 * the module runs the pack's version.
 */
public class SoftwareManagementTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void theModulesAreListedWithTheirVersions() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final Table[] table = new Table[1];
            final boolean[] ready = new boolean[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // PublisherPanel's table (its view asserts a listener the program's run does not check)
                    Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.terminal);
                    ConvertedValue rows = new ConvertedValue(Factories.create(scope).getValueSource(), new ContextEntryBuilder());
                    table[0] = new ConcatenatedTable(new ConvertedValue(rows, new ChildValueMapper(new ContextResolver(scope))), null);
                    table[0].attach(new Refreshable3() {
                        public void getSources() {
                            ready[0] = table[0].isEditable();
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !ready[0]; i++) {
                Thread.sleep(200);
            }
            assertTrue("the modules are listed", ready[0] && table[0].getRowCount() > 0);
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
            final ValueSource2[] version = new ValueSource2[1];
            Object shown = null;
            for (int i = 0; i < 30 && !"02.00.00".equals(shown); i++) {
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
            assertEquals("the module runs the pack once activated", "02.00.00", shown);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
