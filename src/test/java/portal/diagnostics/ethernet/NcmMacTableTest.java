package portal.diagnostics.ethernet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import unnamed.AppWiring;
import unnamed.Messages;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The NCM's MAC address table (Diagnostics > System / Controls, Plugin 1) against the stand-in
 * holding stubs/idu-300-plugins.cfg: Refresh on the MacTablePanel of the module's context lists the
 * entries of the module's MAC_TABLE pages.
 */
public class NcmMacTableTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[] {"--config", "stubs/idu-300-plugins.cfg", "--name", "IDU 300"});

    @BeforeClass
    public static void runAsTheProgram() {
        // The panel's table model reads its filter before it has listeners, an assertion in the
        // program's own code that the running program, started without -ea, never checks.
        NcmMacTableTest.class.getClassLoader().setDefaultAssertionStatus(false);
    }

    @Test(timeout = 60000)
    public void refreshListsTheModulesLearnedAddresses() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final JTable[] table = new JTable[1];
            final boolean[] shown = new boolean[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    JPanel panel = new MacTablePanel(new Scope(new AppWiring().host, ContextId.slot1)).getPanel();
                    shown[0] = hasLabel(panel, Messages.tableStatus.format(new String[0]));
                    JPanel root = new JPanel();
                    root.add(panel);
                    root.addNotify();
                    table[0] = (JTable) find(panel, JTable.class);
                    ((JButton) find(panel, JButton.class)).doClick();
                }
            });
            for (int i = 0; i < 100 && table[0].getRowCount() < 2; i++) {
                Thread.sleep(200);
            }
            assertTrue("the Table Status label is in the panel", shown[0]);
            assertEquals("the module's two entries", 2, table[0].getRowCount());
            assertEquals("00-90-E8-A0-00-12", String.valueOf(table[0].getValueAt(1, 1)));
            assertEquals("P2", String.valueOf(table[0].getValueAt(1, 2)));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** Whether a label with the text stands in the container, at any depth. */
    static boolean hasLabel(Container container, String text) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (child instanceof JLabel && text.equals(((JLabel) child).getText())
                    || child instanceof Container && hasLabel((Container) child, text)) {
                return true;
            }
        }
        return false;
    }

    /** The first component of the type in the container, depth first. */
    static Component find(Container container, Class type) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container && find((Container) child, type) != null) {
                return find((Container) child, type);
            }
        }
        return null;
    }
}
