package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * Configuration > Protection against the radio stand-in: its Tx Control, the binding TxStatusPanel
 * builds on the terminal's protection (prot0), reads Off (Auto) as the terminal starts, and takes
 * a side for a time as its editor hands them on (the time first, then the side), as a pending edit.
 */
public class ProtectionTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void theTxControlTakesASideForATime() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final ValueBinding[] tx = new ValueBinding[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tx[0] = new ValueBinding(new ConnectionKey2(new HierarchyNode(wmt.common.framework.ContextId.prot0),
                        MibDefinitions.protFaultManualTxOnline, MibDefinitions.protFaultManualPathTxOnline), wiring.host);
                    tx[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !tx[0].isEditable(); i++) {
                Thread.sleep(200);
            }
            assertNull("Off (Auto) as the terminal starts", tx[0].getValue());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tx[0].setBound(new IntHolder(60));
                    tx[0].setValue(OperationKind.SINGLE);
                }
            });
            assertEquals(OperationKind.SINGLE, tx[0].getValue());
            assertEquals("the time it holds for, as the screen shows it", 60, tx[0].getSelectedIndex().intValue());
            assertTrue("the edit is pending", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    /** The DPP label reads the terminal's DPP ports as a map by channel; with no service unit it is empty. */
    @Test
    public void theDppLabelIsEmptyWithoutAServiceUnit() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final SensorStreams[] streams = new SensorStreams[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    streams[0] = SensorStreams.forContext(new Scope(new AppWiring().host, wmt.common.framework.ContextId.prot0));
                    streams[0].getPorts().attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !streams[0].getPorts().hasValue(); i++) {
                Thread.sleep(200);
            }
            assertEquals("", new DppLabelFunction(null, streams[0], null, null, null).evaluate(null));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
