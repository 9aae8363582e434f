package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.diagnostics.dac.DacDiagnosticsColumns;
import portal.diagnostics.dac.DacDiagnosticsTable;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.TransferStatistics;

/**
 * The DAC PRBS test (Diagnostics > Circuit Loopbacks of the other kind) against the stand-in
 * holding stubs/idu-300-cards.cfg: the PRBS test ticked for a tributary in the screen's loopback
 * table goes to the terminal on Send, which runs it, and its result record, as the screen decodes
 * it, counts the seconds the test has run.
 */
public class DacPrbsTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300-cards.cfg", "--name", "radio"});

    @Test(timeout = 90000)
    public void aStartedPrbsTestRunsAndCountsItsSeconds() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final DacDiagnosticsColumns[] loopbacks = new DacDiagnosticsColumns[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    loopbacks[0] = DacDiagnosticsTable.createPrbsColumns(
                        new Scope(wiring.host, wmt.common.framework.ContextId.terminal).withWrapper());
                    loopbacks[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && loopbacks[0].getRowCount() < 2; i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    loopbacks[0].prbsEnable().setValue(0, Boolean.TRUE);
                }
            });
            assertEquals("the batch succeeded", 2, SendTest.send(wiring.serviceManager));
            long elapsed = 0;
            for (int i = 0; i < 40 && elapsed < 1; i++) {
                Thread.sleep(250);
                Transaction result = session.sendAndWait(new Transaction(ObjectDefinitionRegistry.createModelFor(
                    MibDefinitions.PRBS_RESULTS, new DottedValue(new int[] {0, 0, 0, 1}), ContextId.ACTIVE)),
                    Multiplicity.single(LogLevel.GGET), 30000);
                TransferStatistics statistics = NearestFinder.decodeRecord(((OctetStringValue) result.getTarget()).getBytes2());
                elapsed = Long.parseLong(statistics.getElapsedTime());
                assertEquals("0", statistics.getBitErrors());
            }
            assertTrue("the test runs", elapsed >= 1);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
