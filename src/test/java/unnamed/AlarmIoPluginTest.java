package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.Table;
import syviza.definition.Definitions;
import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.Severity;
import wmt.common.framework.TerminalLoginTest;

/**
 * The alarm I/O unit's Plug-ins tab (Plug-ins, Alarm 3) against the stand-in holding
 * stubs/idu-300-plugins.cfg: the unit's channels (SignalRouter over the unit's scope, as
 * SettingsPanel2 builds it) list as its four inputs and two outputs with their names and
 * severities (read beside the unit's alarms), the layout chosen is the one their types match, and
 * a condition changed on a channel waits in the unit's own table for Send. The same config's
 * terminal holds its HTTPS cipher suites: Secure Management (NetworkSettingsPanel, whose General
 * tab builds ScheduleSelectionPanel) lists them, marks those this program offers, and Select All
 * enables every suite, which waits for Send.
 */
public class AlarmIoPluginTest {

    // as the program runs: the panel's table reads its rows before anything listens
    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(
        new String[] {"--config", "stubs/idu-300-plugins.cfg", "--name", "IDU 300"}, false);

    @Test(timeout = 60000)
    public void theChannelsListAndAChangedConditionWaitsForSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final SignalRouter[] router = new SignalRouter[1];
            final Table[] unit = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(wiring.host, ContextId.terminal).withFramework(ContextId.fromSlot(3));
                    // the unit's alarms, as the terminal's alarm summary reads each module's (AllActiveAlarmsModel)
                    new ActiveAlarmsTable(scope, (byte) 0).attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                    router[0] = new SignalRouter(scope.getManager(), scope.getContext());
                    unit[0] = scope.queryList(new syviza.definition.ObjectDef[] { MibDefinitions.alarmIoActiveCondition });
                    Refreshable3 listener = new Refreshable3() {
                        public void getSources() {
                        }
                    };
                    router[0].getActiveTable().attach(listener);
                    router[0].getSortedTable().attach(listener);
                    router[0].getSelection().attach(listener);
                    unit[0].attach(listener);
                }
            });
            final Table inputs = router[0].getActiveTable();
            final Table outputs = router[0].getSortedTable();
            for (int i = 0; i < 100 && !(inputs.getRowCount() == 4 && outputs.getRowCount() == 2
                    && inputs.getValue(0, MibDefinitions.eventName) != null && router[0].getSelection().getValue() != null); i++) {
                Thread.sleep(200);
            }
            assertEquals("the unit's inputs", 4, inputs.getRowCount());
            assertEquals("Input 3", inputs.getValue(2, MibDefinitions.eventName));
            assertEquals(Severity.MAJOR, inputs.getValue(2, SignalRouter.labelColumn));
            assertEquals(AlarmState.assertedState, inputs.getValue(0, SignalRouter.activeColumn));
            assertEquals("the unit's outputs, the first its last channel", 2, outputs.getRowCount());
            assertEquals("Output 1", outputs.getValue(0, MibDefinitions.eventName));
            assertEquals("Input/Input/Input/Input/Output/Output", String.valueOf(router[0].getSelection().getValue()));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    outputs.setValue(0, SignalRouter.activeColumn, AlarmIoConditionType.INACTIVE);
                }
            });
            assertEquals(new IntHolder(2), unit[0].getValue(5, MibDefinitions.alarmIoActiveCondition));
            assertTrue("the condition waits for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test(timeout = 60000)
    public void thePanelMarksTheCipherSuitesThisProgramOffersAndSelectAllWaitsForSend() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AppWiring wiring = new AppWiring();
            final JComponent[] panel = new JComponent[1];
            final Table[] suites = new Table[1];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    Scope scope = new Scope(wiring.host, ContextId.terminal);
                    panel[0] = new NetworkSettingsPanel(scope).getPanel();
                    NcmPluginTest.showing(panel[0]);
                    suites[0] = scope.queryList(new syviza.definition.ObjectDef[] { Definitions.SCHEDULE_KEY });
                    suites[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            JTable list = null;
            for (int i = 0; list == null || list.getColumnCount() < 2 || !Messages.textColumnTitle.format(new String[0]).equals(list.getColumnName(1)); i++) {
                list = (JTable) NcmPluginTest.find(panel[0], JTable.class, i);
            }
            final JTable table = list;
            for (int i = 0; i < 100 && !(table.getRowCount() == 4 && table.getValueAt(2, 2) != null); i++) {
                Thread.sleep(200);
            }
            assertEquals("the terminal's cipher suites", 4, table.getRowCount());
            assertEquals("SSL RSA WITH RC4 128 MD5", table.getValueAt(2, 1));
            assertEquals("one this program offers", Boolean.TRUE, table.getValueAt(0, 2));
            assertEquals("one it does not", Boolean.FALSE, table.getValueAt(2, 2));
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    NcmPluginTest.button(panel[0], LocalizedText.selectAll.format(new String[0])).doClick();
                }
            });
            assertEquals(Boolean.TRUE, suites[0].getValue(2, Definitions.SCHEDULE_KEY));
            assertTrue("the enabled suites wait for Send", wiring.serviceManager.hasPending());
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }
}
