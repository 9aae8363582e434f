package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;
import wmt.common.framework.AddressedTarget;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ModelContainer;
import wmt.common.framework.NamedDataSource;
import wmt.common.framework.Refreshable;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.TrackerEvent;
import wmt.common.framework.TrackerListener;
import wmt.common.framework.UpdateBatch;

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
            AddressedTarget terminal = new AddressedTarget() {
                public DialogContext getAddress() {
                    return ConnectionManager.getInstance().getCurrentPoint();
                }

                public void addListener(Refreshable listener) {
                }
            };
            ModelContainer preCommit = new ModelContainer(new NamedDataSource("preCommit"));
            preCommit.setHandler(new ConnectionStateMachine("preCommit", terminal, preCommit));
            ModelContainer commit = new ModelContainer(new NamedDataSource("commit"));
            commit.setHandler(new StatusOwner("commit", terminal, commit));
            commit.setContext(terminal.getAddress());
            final UpdateBatch batch = new UpdateBatch(null);
            batch.addCommit(commit, preCommit);
            batch.add(new ServiceSession(wiring.serviceManager));
            final TrackerEvent[] end = new TrackerEvent[1];
            batch.setTracker(new TrackerListener() {
                public void trackerEventArrived(TrackerEvent event) {
                    synchronized (end) {
                        if (event.getType() != 0) {
                            end[0] = event;
                            end.notifyAll();
                        }
                    }
                }
            });
            SwingUtilities.invokeLater(batch);
            synchronized (end) {
                for (long until = System.currentTimeMillis() + 30000; end[0] == null && System.currentTimeMillis() < until;) {
                    end.wait(1000);
                }
            }
            assertEquals("the batch failed", 5, end[0] == null ? -1 : end[0].getType());
            assertEquals(LocalizedText.notWritable.join(new String[0]), end[0].getValues()[0]);
            assertTrue("the value shows the failure", serial.getState().hasStatusCode((short) 17));
            assertEquals("only the pre-commit poll ended: the final commit did not run", 1, end[0].getCompleted());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
