package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import portal.publishers.ChildValueMapper;
import portal.publishers.ConcatenatedTable;
import portal.publishers.ConvertedValue;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * Software Management against the radio stand-in: the software table, built as PublisherPanel builds it,
 * lists the terminal's modules, each with its label and the software version it runs.
 */
public class SoftwareManagementTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void theModulesAreListedWithTheirVersions() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final Table[] table = new Table[1];
            final boolean[] ready = new boolean[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // PublisherPanel's table (its view asserts a listener the program's run does not check)
                    Scope scope = new Scope(wiring.host, wmt.common.framework.ContextId.terminal);
                    ConvertedValue rows = new ConvertedValue(Factories.create(scope).getValueSource(), new ContextEntryBuilder());
                    table[0] = new ConcatenatedTable(new ConvertedValue(rows, new ChildValueMapper(new ContextResolver(scope))), null);
                    table[0].attach(new Refreshable3() {
                        public void getSources() {
                            ready[0] = table[0].isEditable();
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !ready[0]; i++) {
                Thread.sleep(200);
            }
            assertTrue("the modules are listed", ready[0] && table[0].getRowCount() > 0);
            int last = table[0].getRowCount() - 1;
            assertEquals("the terminal's row", "NCC", table[0].getValue(last, PublisherPanel.selectionFlag));
            assertEquals("its version", "1.0.0", table[0].getValue(last, MibDefinitions.swDetailsVersion));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
