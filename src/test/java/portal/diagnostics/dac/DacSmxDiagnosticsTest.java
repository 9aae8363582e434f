package portal.diagnostics.dac;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AppWiring;
import unnamed.IntHolder;
import unnamed.Refreshable3;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The DAC SMX's diagnostics (System / Controls, DAC SMX 2) against the stand-in holding
 * stubs/idu-300-cards.cfg: the Line tab's loopback table, as DacDiagnosticsPanel.createLinePanel
 * builds it in the card's context, lists the card's tributaries with their loopbacks (not the
 * terminal's, which differ); the SMX tab's (createSmxPanel) lists its SMX-B tributaries.
 */
public class DacSmxDiagnosticsTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn(new String[] {"--config", "stubs/idu-300-cards.cfg", "--name", "IDU 300"});
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test(timeout = 60000)
    public void theCardsTributaryLoopbacksAreListed() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final DacDiagnosticsColumns[] loopbacks = new DacDiagnosticsColumns[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope card = new Scope(new AppWiring().host, ContextId.slot2).withWrapper().withWrapper();
                    loopbacks[0] = DacDiagnosticsTable.createColumns(card.withWrapper());
                    loopbacks[1] = DacDiagnosticsTable.createPolledColumns(card.withWrapper());
                    for (int i = 0; i < loopbacks.length; i++) {
                        loopbacks[i].attach(new Refreshable3() {
                            public void getSources() {
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && (loopbacks[0].getRowCount() < 2 || loopbacks[1].getRowCount() < 2); i++) {
                Thread.sleep(200);
            }
            assertEquals(2, loopbacks[0].getRowCount());
            assertEquals(DiagnosticType.LINE_FACING, loopbacks[0].diagnosticType().getValue(0));
            assertEquals(600, ((IntHolder) loopbacks[0].diagnosticDuration().getValue(0)).intValue());
            assertEquals(DiagnosticType.OFF, loopbacks[0].diagnosticType().getValue(1));
            // the SMX tab: the card's SMX-B tributaries, as many as its configuration option runs
            assertEquals(2, loopbacks[1].getRowCount());
            assertEquals(DiagnosticType.RADIO_FACING, loopbacks[1].diagnosticType().getValue(0));
            assertEquals(120, ((IntHolder) loopbacks[1].diagnosticDuration().getValue(0)).intValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
