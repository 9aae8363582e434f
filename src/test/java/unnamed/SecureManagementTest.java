package unnamed;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * Secure Management (NetworkSettingsPanel, as NetworkSettingsViewFactory builds it) on a terminal
 * in the secure security mode: its access lists' Enabled boxes may be ticked.
 */
public class SecureManagementTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        SecureManagementTest.class.getClassLoader().setDefaultAssertionStatus(false);
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test(timeout = 60000)
    public void theAccessListsMayBeEnabledInSecureMode() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            // SECURITY_MODE 1 (Constants.SECURE), in the running and the edited context
            assertTrue(new HostConnection("127.0.0.1/restore-config").sendBytes(("# cfg-active radio-stand-in 1.0.0\n"
                + "1732 17 0100010001000100 00000001\n1732 33 0100010001000100 00000001\n").getBytes(StandardCharsets.US_ASCII), null)
                .startsWith("OK"));
            final AppWiring wiring = new AppWiring();
            final JComponent[] panel = new JComponent[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    panel[0] = new NetworkSettingsPanel(new Scope(wiring.host, ContextId.terminal)).getPanel();
                    NcmPluginTest.showing(panel[0]);
                    // the Access tab picked, as its bindings attach while it shows
                    JTabbedPane tabs = (JTabbedPane) NcmPluginTest.find(panel[0], JTabbedPane.class, 0);
                    tabs.setSelectedIndex(tabs.indexOfTab(Messages.accessTab.format(new String[0])));
                }
            });
            JCheckBox snmpAccess = null;
            for (int i = 0; i < 100 && (snmpAccess == null || !snmpAccess.isEnabled()); i++) {
                Thread.sleep(200);
                snmpAccess = (JCheckBox) NcmPluginTest.find(panel[0], JCheckBox.class, 2);
            }
            assertTrue("SNMP Access can be enabled", snmpAccess.isEnabled());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
