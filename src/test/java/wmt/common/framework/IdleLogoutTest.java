package wmt.common.framework;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The idle logout needs the secure session: with the radio stand-in in login mode 2 the program
 * logs in over HTTPS, trusting the stand-in's certificate through the platform trust store, and
 * logs on over TLS, so that its session is the one GuiManager's idle check ends.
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
}
