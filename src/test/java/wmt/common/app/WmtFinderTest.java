package wmt.common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import unnamed.DialogContext;
import unnamed.HostConnection;
import unnamed.HostTableModel;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ObjectDefinitionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * Discovery as the start-up dialog runs it: the finder built on the program's fixed probe address,
 * pointed at this machine by the wmt.discovery.host setting, finds the radio stand-in; the host
 * table names it, and the address that picking its row puts into "Connect to" is connected to.
 */
public class WmtFinderTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[] {"--name", "test-radio"});

    @Test
    public void connectsToTheTerminalFound() throws Exception {
        System.setProperty("wmt.discovery.host", "127.0.0.1");
        final BlockingQueue found = new ArrayBlockingQueue(10);
        WmtFinder finder = new WmtFinder(new DialogContext("192.168.255.225"));
        finder.addListener(new DiscoveryCallback() {
            public void terminalFound(TerminalInfo info) {
                found.offer(info);
            }

            public void discoveryError() {
                found.offer("error");
            }
        });
        finder.start();
        try {
            Object first = found.poll(20, TimeUnit.SECONDS);
            assertNotNull("no reply to the discovery probe", first);
            HostTableModel table = new HostTableModel();
            table.addLater((TerminalInfo)first);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
            assertEquals("test-radio", table.getValueAt(0, 2));
            final DialogContext picked = new DialogContext(((TerminalInfo)table.getValueAt(0, -1)).getName());
            ObjectDefinitionManager.getInstance().setPort(18080);
            assertEquals(1, new HostConnection(picked.toString(), true, null).authenticate("admin", "secret".toCharArray()));
            ObjectDefinitionManager.getInstance().setLocation(picked);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ConnectionManager.getInstance().setConnected(picked);
                }
            });
            ConnectionManager.getInstance().connect(null, null);
            assertTrue(ConnectionManager.getInstance().isConnected());
        } finally {
            finder.stop();
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
