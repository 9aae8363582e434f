package portal.diagnostics.dac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import syviza.definition.MibDefinitions;
import unnamed.AppWiring;
import unnamed.ConnectionKey2;
import unnamed.IntHolder;
import unnamed.OperationKind;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.ValueBinding;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The DAC SMX's diagnostics (System / Controls, DAC SMX 2) against the stand-in holding
 * stubs/idu-300-cards.cfg: the Line tab's loopback table, as DacDiagnosticsPanel.createLinePanel
 * builds it in the card's context, lists the card's tributaries with their loopbacks (not the
 * terminal's, which differ); the SMX tab's (createSmxPanel) lists its SMX-B tributaries. Its lock
 * rows (DacDiagnosticsPanel2) read the lock the card holds as the choice they offer.
 */
public class DacSmxDiagnosticsTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300-cards.cfg", "--name", "IDU 300"});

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

    @Test(timeout = 60000)
    public void theCardsLocksReadAsTheirChoices() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final ValueBinding[] locks = new ValueBinding[2];
            final int[] told = new int[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // as DacDiagnosticsPanel2.buildPairRow binds the Tx and Rx Online Locks in the card's scope
                    Scope card = new Scope(new AppWiring().host, ContextId.slot2).withWrapper();
                    locks[0] = new ValueBinding(new ConnectionKey2(card.getContext(), MibDefinitions.txLockFlag,
                        MibDefinitions.txLockCount), card.getManager());
                    locks[1] = new ValueBinding(new ConnectionKey2(card.getContext(), MibDefinitions.rxLockFlag,
                        MibDefinitions.rxLockCount), card.getManager());
                    for (int i = 0; i < locks.length; i++) {
                        final int lock = i;
                        locks[i].attach(new Refreshable3() {
                            public void getSources() {
                                if (locks[lock].isEditable())
                                    told[lock]++;
                            }
                        });
                    }
                }
            });
            for (int i = 0; i < 100 && (told[0] == 0 || told[1] == 0); i++) {
                Thread.sleep(200);
            }
            assertEquals(OperationKind.SINGLE, locks[0].getValue());
            assertEquals(3600, locks[0].getSelectedIndex().intValue());
            // none held: read, and its editor told so (it shows Off (Auto) then)
            assertTrue(told[1] > 0);
            assertEquals(null, locks[1].getValue());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
