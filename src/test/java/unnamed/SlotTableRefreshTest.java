package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * File > Refresh on an IDU (stubs/idu-300.cfg): while the slot table is read again, the slot model
 * that says it is valid gives its component entries, as the screens built on it read them.
 */
public class SlotTableRefreshTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test
    public void theSlotsReadAgainAreWholeWhileValid() throws Exception {
        TerminalLoginTest.connect("secret");
        TerminalLoginTest.restoreConfig("stubs/idu-300.cfg");
        try {
            final AppWiring wiring = new AppWiring();
            final Factories[] slots = new Factories[1];
            final List read = new Vector();
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    slots[0] = Factories.create(new Scope(wiring.host, ContextId.terminal));
                    // As ConditionalBooleanFunction behind its FunctionPublisher: the entries are
                    // read on each change while the model is valid.
                    slots[0].addListener(new Refreshable3() {
                        public void getSources() {
                            if (slots[0].isEditable()) {
                                try {
                                    read.add(Integer.valueOf(slots[0].buildEntries().size()));
                                } catch (RuntimeException e) {
                                    read.add(e);
                                }
                            }
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && read.isEmpty(); i++) {
                Thread.sleep(200);
            }
            assertTrue("the slots are read", !read.isEmpty());
            final Object first = read.get(read.size() - 1);
            read.clear();
            // As File > Refresh (AppController.onRenewServiceInformation).
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    wiring.serviceManager.refresh();
                }
            });
            for (int i = 0; i < 100 && read.isEmpty(); i++) {
                Thread.sleep(200);
            }
            Thread.sleep(1000);
            assertTrue("the slots are read again", !read.isEmpty());
            for (int i = 0; i < read.size(); i++) {
                assertEquals(first, read.get(i));
            }
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
