package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.Table;
import syviza.definition.AttributeDefs;
import syviza.definition.ObjectDef;
import syviza.definition.SignalType;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The TDM module's error test (Plug-ins, I/O 2, TDM Tributaries) against the stand-in holding
 * stubs/idu-300-plugins.cfg: the panel lists the module's interfaces, and an interface's test
 * signal reads as the signal the panel offers and an edited one waits for Send.
 */
public class TdmTributariesTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test(timeout = 60000)
    public void theInterfacesListAndATestSignalSetWaitsForSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            TerminalLoginTest.restoreConfig("stubs/idu-300-plugins.cfg");
            final AppWiring wiring = new AppWiring();
            final Table[] tables = new Table[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(2));
                    // as ErrorTestPanel reads the ports and a port's test signal
                    tables[0] = PortTable.create(scope);
                    tables[1] = scope.getTable(new ObjectDef[] { AttributeDefs.testSignalType });
                    for (int i = 0; i < tables.length; i++) {
                        tables[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && !(tables[0].getRowCount() == 4 && tables[1].getRowCount() == 4); i++) {
                Thread.sleep(200);
            }
            assertEquals("the module's interfaces", 4, tables[0].getRowCount());
            assertEquals(SignalType.disabled, tables[1].getValue(0, AttributeDefs.testSignalType));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tables[1].setValue(0, AttributeDefs.testSignalType, SignalType.descriptor.lookup(1));
                }
            });
            assertTrue("the test signal waits for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
