package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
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
 * The terminal summary follows the terminal while it is shown: an alarm the stand-in raises after
 * the summary was read (its ALARM_STATES restored with one more bit set) becomes a row without a
 * refresh, as the summary's values are read again every period of their requests.
 */
public class LiveAlarmsTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "src/test/resources/idu-300-alarms.cfg", "--embedded", "1.0.56"});

    @Test(timeout = 90000)
    public void anAlarmRaisedWhileShownBecomesARow() throws Exception {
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
            for (int i = 0; i < 100 && !names(model[0]).contains("fw.alarmIduFan"); i++) {
                Thread.sleep(200);
            }
            assertTrue("the clock alarm is not raised yet", !names(model[0]).contains("fw.alarmTerminalClock"));
            // the terminal raises its clock alarm (bit 0 of byte 0 of the terminal's ALARM_STATES)
            String config = new String(Files.readAllBytes(new File("src/test/resources/idu-300-alarms.cfg").toPath()), "UTF-8");
            TerminalLoginTest.restoreConfig(config.replace("1146 33 0100010001000100 00020001", "1146 33 0100010001000100 00020101").getBytes("UTF-8"));
            for (int i = 0; i < 50 && !names(model[0]).contains("fw.alarmTerminalClock"); i++) {
                Thread.sleep(200);
            }
            assertTrue("the raised alarm is a row", names(model[0]).contains("fw.alarmTerminalClock"));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    private static Set names(AllActiveAlarmsModel model) {
        Set names = new HashSet();
        if (model.isValid()) {
            for (int row = 0; row < model.getRowCount(); row++) {
                names.add(((AlarmView) model.getValue(row, AllActiveAlarmsModel.alarmColumn)).getName());
            }
        }
        return names;
    }
}
