package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.TableView;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * Debug > Broadcast Sessions against the radio stand-in: with the session registry's monitor
 * open, a list (the hosts logged on, as the main window lists them) still arrives and the
 * connection stays up. The registry has a monitor only where there is a display.
 */
public class SessionMonitorTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void aListArrivesWithTheMonitorOpen() throws Exception {
        Assume.assumeFalse("the monitor is a window", GraphicsEnvironment.isHeadless());
        TerminalLoginTest.connect("secret");
        try {
            final TableView[] hosts = new TableView[1];
            final boolean[] ready = new boolean[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    SessionRegistry.broadcastSessions(); // as the menu item's ReloadAction3
                    hosts[0] = new Scope(new AppWiring().host, wmt.common.framework.ContextId.terminal)
                        .queryList(new ObjectDef[] {MibDefinitions.HOST_ADDRESS});
                    hosts[0].attach(new Refreshable3() {
                        public void getSources() {
                            ready[0] = hosts[0].hasValue();
                        }
                    });
                }
            });
            for (int i = 0; i < 50 && !ready[0]; i++) {
                Thread.sleep(200);
            }
            assertEquals("the program is the host logged on", 1, hosts[0].getRowCount());
            assertTrue(ConnectionManager.getInstance().isConnected());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
