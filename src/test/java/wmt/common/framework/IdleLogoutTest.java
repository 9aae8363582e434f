package wmt.common.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.DialogContext;
import unnamed.HostConnection;

/**
 * The idle logout needs the secure session: with the radio stand-in in login mode 2 the program
 * logs in over HTTPS, trusting the stand-in's certificate through the platform trust store, and
 * logs on over TLS, so that its session is the one GuiManager's idle check ends.
 */
public class IdleLogoutTest {

    private static final DialogContext RADIO = new DialogContext("127.0.0.1");
    private static Process standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String trust = new File("target", "stand-in-trust.p12").getAbsolutePath();
        standIn = new ProcessBuilder(java, "stubs/RadioStandIn.java", "--user", "admin", "--password", "secret",
            "--httpport", "18080", "--mode", "2", "--truststore", trust).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(standIn.getInputStream(), "UTF-8"));
        String line;
        while ((line = out.readLine()) != null && line.indexOf("ready:") < 0) {
        }
        assertNotNull("the stand-in stopped before it was ready", line);
        System.setProperty("javax.net.ssl.trustStore", trust);
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        ObjectDefinitionManager.getInstance().setPort(18080);
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        if (standIn != null) {
            standIn.destroy();
            standIn.waitFor();
        }
    }

    @Test
    public void theSessionOfLoginMode2IsTheSecureOne() throws Exception {
        assertEquals(1, new HostConnection("127.0.0.1", true, null).authenticate("admin", "secret".toCharArray()));
        ObjectDefinitionManager.getInstance().setLocation(RADIO);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ConnectionManager.getInstance().setConnected(RADIO);
            }
        });
        try {
            ConnectionManager.getInstance().connect(null, null);
            assertTrue(ConnectionManager.getInstance().isConnectedSession());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
