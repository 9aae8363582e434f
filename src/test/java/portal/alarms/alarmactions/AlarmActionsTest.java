package portal.alarms.alarmactions;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableProxyHandler;

import syviza.definition.MibDefinitions;
import syviza.definition.Tables;

import unnamed.AppWiring;
import unnamed.IntHolder;
import unnamed.ItemType;
import unnamed.Refreshable3;
import unnamed.Scope;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.TerminalLoginTest;

/**
 * The alarm actions screen: Add gives a new action the first loopback address and output that no
 * action holds yet, and the alarms an action is triggered by are written to the terminal and read
 * back unchanged; the screen's table is read from the terminal and takes the action Add makes.
 */
public class AlarmActionsTest {

    @ClassRule
    public static final TestRule STAND_IN = TerminalLoginTest.standIn(new String[0]);

    @Test(timeout = 60000)
    public void theTableLoadsAndTakesAnAddedAction() throws Exception {
        TerminalLoginTest.connect("secret");
        try {
            final AlarmActionColumns[] table = new AlarmActionColumns[1];
            final Scope scope = new Scope(new AppWiring().host, ContextId.terminal);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0] = AlarmActionsTable.createTable(scope);
                    table[0].attach(new Refreshable3() {
                        public void getSources() {
                        }
                    });
                }
            });
            for (int i = 0; i < 100 && !table[0].isEditable(); i++) {
                Thread.sleep(200);
            }
            assertEquals("the terminal holds no action", 0, table[0].getRowCount());
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    table[0].addRow(new AlarmActionRowBuilder().buildRows(new ArrayList()));
                }
            });
            assertEquals(1, table[0].getRowCount());
            assertEquals(new ItemType("127.0.0.1"), table[0].destIpAddress().getValue(0));
            // the action stands in the terminal's own event-action table, an edit for Send to write
            Table terminal = ((Tables.EventActions) scope.rootScope().findColumns(Tables.EventActions.class)).getTable();
            for (int i = 0; i < 50 && !new ItemType("127.0.0.1").equals(terminal.getValue(0, MibDefinitions.eventActionUnit)); i++) {
                Thread.sleep(100);
            }
            assertEquals(new ItemType("127.0.0.1"), terminal.getValue(0, MibDefinitions.eventActionUnit));
        } finally {
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    @Test
    public void aNewActionTakesTheNextFreeOutput() {
        AlarmActionColumns columns = (AlarmActionColumns) TableProxyHandler.create(AlarmActionColumns.class);
        List rows = new ArrayList();
        RowMap first = new AlarmActionRowBuilder().buildRows(rows);
        assertEquals(new ItemType("127.0.0.1"), first.get(columns.destIpAddress()));
        assertEquals(new IntHolder(1), first.get(columns.destOutput()));
        rows.add(first);
        RowMap second = new AlarmActionRowBuilder().buildRows(rows);
        assertEquals(new ItemType("127.0.0.1"), second.get(columns.destIpAddress()));
        assertEquals(new IntHolder(2), second.get(columns.destOutput()));
    }

    @Test
    public void theSelectedAlarmsReadBackAsWritten() {
        List selected = Arrays.asList(new Integer[] { Integer.valueOf(3), Integer.valueOf(9), Integer.valueOf(17) });
        assertEquals(selected, AlarmSelectionOperand.decodeRows(AlarmSelectionOperand.encodeRows(selected)));
    }
}
