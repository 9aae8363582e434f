package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The terminal summary's alarm rows against the stand-in started as an IDU with empty slots and
 * alarms (idu-300-alarms.cfg among the test resources): the raised alarms of the terminal and the
 * IDU, its empty slots left out.
 */
public class TerminalSummaryTest {

    // Another embedded version, so that the definitions with the file's alarms are fetched.
    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "src/test/resources/idu-300-alarms.cfg", "--embedded", "1.0.56"});

    @Test
    public void theSummaryListsTheRaisedAlarmsOfEachContext() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AllActiveAlarmsModel[] model = new AllActiveAlarmsModel[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    model[0] = new AllActiveAlarmsModel(new Scope(new AppWiring().host, ContextId.terminal));
                    model[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !model[0].isValid(); i++) {
                Thread.sleep(200);
            }
            assertTrue("the alarms are read", model[0].isValid());
            Set names = new HashSet();
            for (int row = 0; row < model[0].getRowCount(); row++) {
                names.add(((AlarmView) model[0].getValue(row, AllActiveAlarmsModel.alarmColumn)).getName());
            }
            assertEquals(new HashSet(Arrays.asList(new String[] {"fw.alarmTerminalConfig", "fw.alarmIduFan"})), names);
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
