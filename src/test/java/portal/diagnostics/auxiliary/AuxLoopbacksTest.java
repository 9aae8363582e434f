package portal.diagnostics.auxiliary;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import unnamed.AppWiring;
import unnamed.IntHolder;
import unnamed.LedStatus;
import unnamed.Refreshable3;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The aux card's loopbacks (System / Controls, AUX card 3) against the stand-in holding
 * stubs/idu-300-cards.cfg: the diagnostics table, as AuxDiagnosticsPanel builds it in the card's
 * context, lists each port's loopback from the card's state.
 */
public class AuxLoopbacksTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300-cards.cfg", "--name", "IDU 300"});

    @Test(timeout = 60000)
    public void theCardsPortLoopbacksAreListed() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AuxDiagnosticsColumns[] loopbacks = new AuxDiagnosticsColumns[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    loopbacks[0] = AuxDiagnosticsTable.createColumns(new Scope(new AppWiring().host, ContextId.slot3));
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
            assertEquals("no loopback time, none", LedStatus.UNAVAILABLE, loopbacks[0].loopBackType().getValue(0));
            assertEquals(LedStatus.ACTIVE, loopbacks[0].loopBackType().getValue(1));
            assertEquals(300, ((IntHolder) loopbacks[0].loopbackDuration().getValue(1)).intValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
