package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Test;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The terminal summary's alarm rows against the stand-in started as the IDU of stubs/idu-300.cfg:
 * the raised alarms of the terminal and the IDU, its empty slots left out.
 */
public class TerminalSummaryTest {

    @AfterClass
    public static void stopStandIn() throws Exception {
        TerminalLoginTest.stopStandIn();
    }

    @Test
    public void theSummaryListsTheRaisedAlarmsOfEachContext() throws Exception {
        // Another embedded version, so that the definitions with the file's alarms are fetched.
        TerminalLoginTest.startStandIn(new String[] {"--config", "stubs/idu-300.cfg", "--embedded", "1.0.56"});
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
