package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.TrackerEvent;

/**
 * Send of a value the terminal refuses (an edit of its read-only serial number), through the
 * update batch as AppController.prepareSession builds it: the batch fails with the program's own
 * text for the answer, the value shows the failure, and nothing is committed.
 */
public class RefusedSendTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void aRefusedWriteFailsTheSendWithItsMessage() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final ValueSource2 serial = new Scope(wiring.host, wmt.common.framework.ContextId.terminal)
                .queryFirst(MibDefinitions.mfgDetailsInfoSerial);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    serial.attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !serial.hasValue(); i++) {
                Thread.sleep(200);
            }
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    serial.matches("SN-1");
                }
            });
            TrackerEvent end = TerminalLoginTest.send(null, wiring.serviceManager);
            assertEquals("the batch failed", 5, end == null ? -1 : end.getType());
            assertEquals(LocalizedText.notWritable.join(new String[0]), end.getValues()[0]);
            assertTrue("the value shows the failure", serial.getState().hasStatusCode((short) 17));
            assertEquals("only the pre-commit poll ended: the final commit did not run", 1, end.getCompleted());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
