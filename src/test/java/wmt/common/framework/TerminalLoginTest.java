package wmt.common.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import syviza.definition.MibDefinitions;
import unnamed.ContextId;
import unnamed.DialogContext;
import unnamed.DottedValue;
import unnamed.HostConnection;
import unnamed.IntegerValue;
import unnamed.LogLevel;
import unnamed.Multiplicity;
import unnamed.TerminalConnection;
import unnamed.Transaction;

/**
 * The program's start against the radio stand-in: the HTTP login, then the log-on of
 * ConnectionManager over the management channel. A value set over the session is read back
 * from the stand-in; a wrong password ends in the program's "User Login Failed", and an address
 * where nothing answers in its failed control request.
 */
public class TerminalLoginTest {

    private static final DialogContext RADIO = new DialogContext("127.0.0.1");
    private static Process standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The stand-in of a class run before may hold the ports for a moment: it then exits at once.
        for (int attempt = 0; standIn == null || !standIn.isAlive(); attempt++) {
            assertTrue("the stand-in did not start", attempt < 10);
            Thread.sleep(attempt * 500);
            standIn = new ProcessBuilder(java, "stubs/RadioStandIn.java", "--user", "admin", "--password", "secret",
                "--httpport", "18080").redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream(), "UTF-8"));
            String line;
            while ((line = out.readLine()) != null && line.indexOf("ready:") < 0) {
            }
            Thread.sleep(500); // the terminal port is bound after the ready line
        }
        ObjectDefinitionManager.getInstance().setPort(18080);
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        if (standIn != null) {
            standIn.destroy();
            standIn.waitFor();
        }
    }

    /** As the program's bootSession: the terminal chosen, then a synchronous connect. */
    public static TerminalConnection connect(String password) throws Exception {
        int accepted = new HostConnection("127.0.0.1", true, null).authenticate("admin", password.toCharArray());
        assertEquals(password.equals("secret") ? 1 : 0, accepted);
        ObjectDefinitionManager.getInstance().setLocation(RADIO);
        // The connection point is published on the event thread; the connect, which waits for
        // replies that the event thread delivers, runs off it as in the program's boot.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ConnectionManager.getInstance().setConnected(RADIO);
            }
        });
        return ConnectionManager.getInstance().connect(null, null);
    }

    @Test
    public void readsBackAValueSetOverTheSession() throws Exception {
        TerminalConnection session = connect("secret");
        try {
            assertTrue(ConnectionManager.getInstance().isConnected());
            IntegerValue set = new IntegerValue(ContextId.ACTIVE, MibDefinitions.ACM_PROFILE, new DottedValue());
            set.setInt(4711);
            assertFalse(session.sendAndWait(new Transaction(set), Multiplicity.single(LogLevel.GSET), 30000).isReady());
            Transaction got = session.sendAndWait(new Transaction(
                new IntegerValue(ContextId.ACTIVE, MibDefinitions.ACM_PROFILE, new DottedValue())),
                Multiplicity.single(LogLevel.GGET), 30000);
            assertFalse(got.isReady());
            assertEquals(4711, ((IntegerValue)got.getTarget()).getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        try {
            connect("wrong");
            fail("connected with a wrong password");
        } catch (ControlException refused) {
            assertEquals("User Login Failed", refused.getMessage());
        }
        assertFalse(ConnectionManager.getInstance().isConnected());
    }

    @Test
    public void anAddressWhereNothingAnswersIsReported() throws Exception {
        final DialogContext silent = new DialogContext("127.0.0.2");
        ObjectDefinitionManager.getInstance().setLocation(silent);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ConnectionManager.getInstance().setConnected(silent);
            }
        });
        try {
            ConnectionManager.getInstance().connect(null, null);
            fail("connected where nothing answers");
        } catch (ControlException unreachable) {
            assertEquals(new ControlException().getDetail(), unreachable.getDetail());
        }
        assertFalse(ConnectionManager.getInstance().isConnected());
    }
}
