package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.BufferedTable;
import portal.publishers.WritableColumnTable;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * The Time page's SNTP server list against the radio stand-in, built as SntpSettingsView builds
 * it: the terminal's unused server rows (no address) are left out, and a server added (the
 * list's Add value) is a row of its own, an edit that Send writes.
 */
public class SntpServersTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void anAddedServerIsAnEdit() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final WritableColumnTable[] servers = new WritableColumnTable[1];
            final boolean[] ready = new boolean[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.terminal);
                    servers[0] = new WritableColumnTable(new BufferedTable(scope.queryList(new syviza.definition.ObjectDef[] {MibDefinitions.sntpServers})));
                    servers[0].attach(new Refreshable3() {
                        public void getSources() {
                            ready[0] = servers[0].hasValue();
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !ready[0]; i++) {
                Thread.sleep(200);
            }
            assertEquals("the terminal's rows are unused", 0, servers[0].getRowCount());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    servers[0].append(new ItemType("0.0.0.0"));
                }
            });
            assertEquals("the added server", 1, servers[0].getRowCount());
            assertTrue("the added server is pending", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
    @Test(timeout = 60000)
    public void aTickOnAFreshPageStays() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final javax.swing.JCheckBox[] box = new javax.swing.JCheckBox[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // Use SNTP, as SntpSettingsView binds it; the terminal's false
                    portal.ui.widgets.CheckBoxField useSntp = new portal.ui.widgets.CheckBoxField(LocalizedText.useSntpAutoUpdate.join(new String[0]), (Character) null);
                    useSntp.bind(new Scope(wiring.host, new HierarchyNode(wmt.common.framework.ContextId.terminal)).queryFirst(MibDefinitions.sntpEnabled));
                    NcmPluginTest.showing(useSntp.getComponent());
                    box[0] = useSntp.getCheckBox();
                }
            });
            final javax.swing.JCheckBox useSntp = box[0];
            for (int i = 0; i < 100 && !useSntp.isEnabled(); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    useSntp.doClick();
                }
            });
            Thread.sleep(3000);
            assertTrue("the first click's tick stays", useSntp.isSelected());
            assertTrue("the tick is pending", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
