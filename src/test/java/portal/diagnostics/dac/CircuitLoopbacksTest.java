package portal.diagnostics.dac;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import unnamed.AppWiring;
import unnamed.IntHolder;
import unnamed.Refreshable3;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * Circuit Loopbacks against the stand-in holding the tributaries of stubs/idu-300-cards.cfg, as a
 * terminal of the other kind: the screen's loopback table (DacDiagnosticsTable, as
 * DacDiagnosticsPanel.createRadioPanel builds it) lists each tributary's loopback from the
 * terminal's state once the radio's frame limits the tributaries.
 */
public class CircuitLoopbacksTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300-cards.cfg", "--name", "radio"});

    @Test(timeout = 60000)
    public void theTributariesLoopbacksAreListed() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final DacDiagnosticsColumns[] loopbacks = new DacDiagnosticsColumns[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    loopbacks[0] = DacDiagnosticsTable.createPrbsColumns(new Scope(new AppWiring().host, ContextId.terminal).withWrapper());
                    loopbacks[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && loopbacks[0].getRowCount() < 2; i++) {
                Thread.sleep(200);
            }
            assertEquals(2, loopbacks[0].getRowCount());
            assertEquals(DiagnosticType.OFF, loopbacks[0].diagnosticType().getValue(0));
            assertEquals(DiagnosticType.RADIO_FACING, loopbacks[0].diagnosticType().getValue(1));
            assertEquals(300, ((IntHolder) loopbacks[0].diagnosticDuration().getValue(1)).intValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
