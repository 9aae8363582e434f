package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;
import wmt.common.framework.UnitType;

/**
 * A terminal's radio against the stand-in: a slot that reports a radio access card holds it, and
 * its ODU stands beside it in the terminal's modules, as the module lists show them.
 */
public class RadioModuleTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        TerminalLoginTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void aRadioAccessCardsSlotHoldsItsOdu() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            assertTrue(new HostConnection("127.0.0.1/restore-config").sendBytes(
                Files.readAllBytes(new File("stubs/idu-300-radio.cfg").toPath()), null).startsWith("OK"));
            final Factories[] slots = new Factories[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    slots[0] = Factories.create(new Scope(new AppWiring().host, ContextId.terminal));
                    slots[0].addListener(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !slots[0].isAvailable(); i++) {
                Thread.sleep(200);
            }
            final List[] entries = new List[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    entries[0] = slots[0].buildEntries();
                }
            });
            // The terminal itself, then slot 1's card and its ODU.
            assertEquals(UnitType.RAC, ((ComponentInfo) entries[0].get(1)).getExpectedComponentType());
            assertEquals(ContextId.slot1.findOdu(), ((ComponentInfo) entries[0].get(2)).getContextId());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
