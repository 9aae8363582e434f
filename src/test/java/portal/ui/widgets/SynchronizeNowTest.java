package portal.ui.widgets;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import syviza.definition.MibDefinitions;
import unnamed.AppWiring;
import unnamed.ContextId;
import unnamed.DottedValue;
import unnamed.IntegerValue;
import unnamed.LogLevel;
import unnamed.Multiplicity;
import unnamed.ObjectDefinitionRegistry;
import unnamed.ResourceRequest;
import unnamed.TerminalConnection;
import unnamed.Transaction;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.TerminalLoginTest;

/**
 * Configuration > Time's Synchronize Now against the radio stand-in: the button (a ButtonField on
 * the terminal's synchronize action, as SntpSettingsView binds it) has the terminal synchronise at
 * once; with no time server listed it reports that none could be contacted.
 */
public class SynchronizeNowTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void aPressHasTheTerminalSynchronise() throws Exception {
        TerminalConnection session = TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ButtonField synchronizeNow = new ButtonField("Synchronize Now", "");
                    synchronizeNow.source = wiring.host.resolveBag(
                        ResourceRequest.ofContextOrdered(wmt.common.framework.ContextId.terminal, MibDefinitions.sntpSynchronize));
                    synchronizeNow.getButton().doClick();
                }
            });
            int status = 0;
            for (int i = 0; i < 50 && status == 0; i++) {
                Thread.sleep(200);
                status = ((IntegerValue) session.sendAndWait(new Transaction(ObjectDefinitionRegistry.createModelFor(
                    MibDefinitions.sntpStatus, new DottedValue(), ContextId.ACTIVE)), Multiplicity.single(LogLevel.GGET), 30000)
                    .getTarget()).getValue();
            }
            assertEquals("failed to contact a time server", 2, status);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
