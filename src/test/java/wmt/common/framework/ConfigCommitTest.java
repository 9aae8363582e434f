package wmt.common.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import syviza.definition.MibDefinitions;
import unnamed.ConnectionStateMachine;
import unnamed.ContextId;
import unnamed.DialogContext;
import unnamed.DottedValue;
import unnamed.IntegerValue;
import unnamed.LogLevel;
import unnamed.Multiplicity;
import unnamed.StatusOwner;
import unnamed.TerminalConnection;
import unnamed.Transaction;

/**
 * Send against the radio stand-in: a value edited in the passive configuration, then the update
 * batch's pre-commit poll (the refresh request) and final commit (save, switch, status), as
 * AppController.prepareSession joins them; the stand-in then runs the edited value.
 */
public class ConfigCommitTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void sendCommitsTheEditedValue() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            IntegerValue edit = new IntegerValue(ContextId.PASSIVE, MibDefinitions.ACM_PROFILE, new DottedValue());
            edit.setInt(5);
            assertFalse(session.sendAndWait(new Transaction(edit), Multiplicity.SINGLE, 30000).isReady());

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
            UpdateBatch batch = new UpdateBatch(null);
            batch.addCommit(commit, preCommit);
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
            batch.run();
            synchronized (end) {
                for (long until = System.currentTimeMillis() + 30000; end[0] == null && System.currentTimeMillis() < until;) {
                    end.wait(1000);
                }
            }
            assertEquals("the batch succeeded", 2, end[0] == null ? -1 : end[0].getType());

            Transaction active = session.sendAndWait(new Transaction(
                new IntegerValue(ContextId.ACTIVE, MibDefinitions.ACM_PROFILE, new DottedValue())),
                Multiplicity.single(LogLevel.GGET), 30000);
            assertEquals(5, ((IntegerValue)active.getTarget()).getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
