package portal.alarms.alarmactions;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;

import unnamed.ItemType;

/**
 * The alarm actions screen: Add gives a new action the first loopback address and output that no
 * action holds yet, and the alarms an action is triggered by are written to the terminal and read
 * back unchanged.
 */
public class AlarmActionsTest {

    @Test
    public void aNewActionTakesTheNextFreeOutput() {
        AlarmActionColumns columns = (AlarmActionColumns) TableProxyHandler.create(AlarmActionColumns.class);
        List rows = new ArrayList();
        RowMap first = new AlarmActionRowBuilder().buildRows(rows);
        assertEquals(new ItemType("127.0.0.1"), first.get(columns.destIpAddress()));
        assertEquals(Integer.valueOf(1), first.get(columns.destOutput()));
        rows.add(first);
        RowMap second = new AlarmActionRowBuilder().buildRows(rows);
        assertEquals(new ItemType("127.0.0.1"), second.get(columns.destIpAddress()));
        assertEquals(Integer.valueOf(2), second.get(columns.destOutput()));
    }

    @Test
    public void theSelectedAlarmsReadBackAsWritten() {
        List selected = Arrays.asList(new Integer[] { Integer.valueOf(3), Integer.valueOf(9), Integer.valueOf(17) });
        assertEquals(selected, AlarmSelectionOperand.decodeRows(AlarmSelectionOperand.encodeRows(selected)));
    }
}
