package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * Secure Management (NetworkSettingsPanel, as NetworkSettingsViewFactory builds it) on a terminal
 * in the secure security mode: its SNMP access list shows the terminal's entry, and its Enabled
 * box may be ticked.
 */
public class SecureManagementTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0], false);

    @Test(timeout = 60000)
    public void theAccessListShowsItsEntryInSecureMode() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            // SECURITY_MODE 1 (Constants.SECURE); SNMP access enabled, row 1 127.0.0.1/255.255.255.0
            StringBuffer config = new StringBuffer("# cfg-active radio-stand-in 1.0.0\n");
            for (int context = 17; context <= 33; context += 16) {
                config.append("1732 " + context + " 0100010001000100 00000001\n1784 " + context + " 0100010001000100 01\n"
                    + "1783 " + context + " 0100010001000101 00047f000001\n1785 " + context + " 0100010001000101 0004ffffff00\n");
            }
            TerminalLoginTest.restoreConfig(config.toString().getBytes(StandardCharsets.US_ASCII));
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
            JCheckBox snmpAccess = (JCheckBox) NcmPluginTest.find(panel[0], JCheckBox.class, 2);
            JTable snmpList = null;
            for (int i = 0, lists = 0; lists < 2; i++) {
                // the second access list (Address, Mask), SNMP's
                snmpList = (JTable) NcmPluginTest.find(panel[0], JTable.class, i);
                lists += Messages.addressColumn.format(new String[0]).equals(snmpList.getColumnName(0)) ? 1 : 0;
            }
            for (int i = 0; i < 100 && !(snmpAccess.isEnabled() && snmpList.getRowCount() == 1); i++) {
                Thread.sleep(200);
            }
            assertTrue("SNMP Access can be enabled", snmpAccess.isEnabled() && snmpAccess.isSelected());
            assertEquals(ItemType.parse("127.0.0.1"), snmpList.getValueAt(0, 0));
            assertEquals(ItemType.parse("255.255.255.0"), snmpList.getValueAt(0, 1));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
    @Test(timeout = 60000)
    public void theRoutesTabShowsTheSyslogMode() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            // SYSLOG_MODE 3 (TLS)
            TerminalLoginTest.restoreConfig("# cfg-active radio-stand-in 1.0.0\n1834 17 0100010001000100 00000003\n1834 33 0100010001000100 00000003\n"
                .getBytes(StandardCharsets.US_ASCII));
            final AppWiring wiring = new AppWiring();
            final JComponent[] panel = new JComponent[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    panel[0] = new NetworkSettingsPanel(new Scope(wiring.host, ContextId.terminal)).getPanel();
                    NcmPluginTest.showing(panel[0]);
                    JTabbedPane tabs = (JTabbedPane) NcmPluginTest.find(panel[0], JTabbedPane.class, 0);
                    tabs.setSelectedIndex(tabs.indexOfTab(Messages.routeTab.format(new String[0])));
                }
            });
            Object mode = null;
            for (int i = 0; i < 100 && !(mode instanceof SyslogDistributionMode); i++) {
                Thread.sleep(200);
                // the Routes tab's Mode box, among the panel's combos
                try {
                    for (int n = 0; !(mode instanceof SyslogDistributionMode); n++) {
                        mode = ((javax.swing.JComboBox) NcmPluginTest.find(panel[0], javax.swing.JComboBox.class, n)).getSelectedItem();
                    }
                } catch (IndexOutOfBoundsException e) {
                    mode = null;
                }
            }
            assertTrue("Mode shows the terminal's syslog mode: " + mode, mode instanceof SyslogDistributionMode);
            assertEquals(3, ((SyslogDistributionMode) mode).getCode());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
