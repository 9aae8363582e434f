package wmt.common.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.InetAddress;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import unnamed.HostConnection;
import unnamed.TerminalConnection;

/**
 * The idle logout needs the secure session: with the radio stand-in in login mode 2 the program
 * logs in over HTTPS, trusting the stand-in's certificate through the platform trust store, and
 * logs on over TLS, so that its session is the one GuiManager's idle check ends. A terminal whose
 * certificate the trust store lacks is refused on the TLS channel.
 */
public class IdleLogoutTest {

    private static final String TRUST = new File("target", "stand-in-trust.p12").getAbsolutePath();

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[] {"--mode", "2", "--truststore", TRUST});

    @BeforeClass
    public static void trustTheStandIn() {
        System.setProperty("javax.net.ssl.trustStore", TRUST);
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
    }

    @Test
    public void theSessionOfLoginMode2IsTheSecureOne() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            assertTrue(ConnectionManager.getInstance().isConnectedSession());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aTerminalWhoseCertificateTheTrustStoreLacksIsRefused() throws Exception {
        assertEquals(1, new HostConnection("127.0.0.1", true, null).authenticate("admin", "secret".toCharArray()));
        // The log-on then meets the platform's own trust store, which lacks the stand-in's certificate.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        TerminalConnection terminal = new TerminalConnection(InetAddress.getByName("127.0.0.1"), 26007, null);
        try {
            terminal.connect(null);
            fail("the TLS channel trusted a certificate that the trust store lacks");
        } catch (ControlException refused) {
        } finally {
            terminal.disconnect();
            trustTheStandIn();
        }
    }
}
