package portal.config.ethernet.ce;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import portal.publishers.Column;
import portal.publishers.ConstantValue;
import portal.publishers.MemoryTable;
import portal.publishers.NamedColumn;
import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;

import unnamed.DottedValue;
import unnamed.IntHolder;
import unnamed.Pair;
import unnamed.RowGrouper;

import syviza.definition.Tables;

/**
 * The Policing tab's rules (PolicerFactory): each rule names the schedule row its policer index
 * points at, the last row too.
 */
public class PolicerRuleBuilderTest {

    @Test
    public void aRuleOnTheLastScheduleRowTakesItsName() throws Exception {
        final Object[] name = new Object[1];
        // The rules are read on the event thread, as the screen reads them.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MemoryTable scheduleRows = new MemoryTable(TableProxyHandler.columnsOf(Tables.PolicerScheduleTable.class));
                Tables.PolicerScheduleTable schedule = (Tables.PolicerScheduleTable) TableProxyHandler.proxy(scheduleRows, Tables.PolicerScheduleTable.class);
                scheduleRows.appendRow();
                schedule.groupId().set(0, new IntHolder(1));
                schedule.name().set(0, "Gold");
                MemoryTable mapRows = new MemoryTable(TableProxyHandler.columnsOf(Tables.CePolicierMapMib.class));
                Tables.CePolicierMapMib map = (Tables.CePolicierMapMib) TableProxyHandler.proxy(mapRows, Tables.CePolicierMapMib.class);
                mapRows.appendRow();
                mapRows.setValue(0, map.instance(), new DottedValue(1));
                map.port().set(0, new IntHolder(1));
                map.vlan().set(0, "10");
                map.policerIndex().set(0, new IntHolder(1));
                map.enable().set(0, Boolean.TRUE);
                CeSimplePolicer.PolicerRules rules = (CeSimplePolicer.PolicerRules) TableProxyHandler.create(CeSimplePolicer.PolicerRules.class);
                List rows = new PolicerRuleBuilder(map, schedule, ConstantValue.of(new HashMap())).rowsFor(rules);
                name[0] = ((Pair) ((RowMap) rows.get(0)).get(rules.policer()))._y;
            }
        });
        assertEquals("Gold", name[0]);
    }

    @Test
    public void alikeScheduleRowsAfterAnUnusedRowFormOneGroup() throws Exception {
        final List[] groups = new List[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MemoryTable scheduleRows = new MemoryTable(TableProxyHandler.columnsOf(Tables.PolicerScheduleTable.class));
                Tables.PolicerScheduleTable schedule = (Tables.PolicerScheduleTable) TableProxyHandler.proxy(scheduleRows, Tables.PolicerScheduleTable.class);
                // row 0 is unused (group 0, no rule points at it); rows 1 and 2 are alike in group 1
                for (int row = 0; row < 3; row++) {
                    scheduleRows.appendRow();
                    Column[] columns = scheduleRows.getColumns();
                    for (int i = 0; i < columns.length; i++) {
                        scheduleRows.setValue(row, columns[i], "Gold");
                    }
                    schedule.groupId().set(row, new IntHolder(row == 0 ? 0 : 1));
                }
                MemoryTable mapRows = new MemoryTable(TableProxyHandler.columnsOf(Tables.CePolicierMapMib.class));
                Tables.CePolicierMapMib map = (Tables.CePolicierMapMib) TableProxyHandler.proxy(mapRows, Tables.CePolicierMapMib.class);
                groups[0] = RowGrouper.groupRows(schedule, schedule.groupId(), map, map.policerIndex(), map.enable(),
                    new HashMap(), new NamedColumn(false), new NamedColumn(false));
            }
        });
        assertEquals(1, groups[0].size());
    }
}
