/*
 * Presents each port with its queue schedule and writes edited schedules back. Schedules sit in a
 * shared key table in blocks of eight entries, and each port's offset index chooses its block.
 * getRows reads every port's block. filterRows stores each distinct schedule once, in order of
 * first appearance, and points every port at the block holding its schedule.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.OffsetTable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.TableView;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

import unnamed.DependentTable;
import unnamed.IntHolder;
import unnamed.ColumnReader;
import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PortPolicyTable implements RowSource {
   public static final Column defaultKey = new NamedColumn(true);
   /** The schedule of a port, the column the policy editor keys on. */
   public static final Column KEY_COLUMN = defaultKey;
   private final Table portTable;
   private final Table keys;
   private final Table offsets;

   private PortPolicyTable(Table portTable, Table keys, Table offsets) {
      this.portTable = portTable;
      this.keys = keys;
      this.offsets = offsets;
   }

   /**
    * Combines three sources into one table: a scope query of scheduler type and weight as the key
    * list, each port's offset index, and the port key table.
    */
   public static Table buildTable(Scope scope) {
      TableView keyView = scope.queryList(new ObjectDef[]{MibDefinitions.queueSchedulerType, MibDefinitions.queueWeight});
      Table offsetTable = scope.queryOn(PortTables.portSource(), new ObjectDef[]{MibDefinitions.OFFSET_INDEX});
      CePortAndChannelTable.PortKeyTable portKeys = PortTables.createPortKeyTable(scope);
      return new CombinedTable(new PortPolicyTable(portKeys, keyView, offsetTable));
   }

   /** The port rows with their schedules, as buildTable. */
   public static Table of(Scope scope) {
      return buildTable(scope);
   }

   /**
    * Wraps the same table in a DependentTable that reads the port column, is given the scope's
    * port source and uses defaultKey as its key column.
    */
   public static DependentTable buildRecordSet(Scope scope) {
      ValueSource2 portSource = PortTables.createPortSource(scope);
      Table table = buildTable(scope);
      return new DependentTable(table, new ColumnReader(PortTables.PORT_COLUMN), portSource, defaultKey);
   }

   public final Column[] getColumns$() {
      return new Column[]{PortTables.PORT_COLUMN, defaultKey};
   }

   public final Observable[] getChildSources() {
      return new Observable[]{this.keys, this.portTable, this.offsets};
   }

   public final List getRows() {
      ArrayList rows = new ArrayList();

      for(int row = 0; row < this.portTable.getRowCount(); ++row) {
         ValueMap values;
         (values = new ValueMap()).put(PortTables.PORT_COLUMN, this.portTable.getValue(row, PortTables.PORT_COLUMN));
         Column key = defaultKey;
         // each schedule occupies eight consecutive key entries
         int offset = ((IntHolder)this.offsets.getValue(row, MibDefinitions.OFFSET_INDEX)).intValue() << 3;
         // Offset index 2, for example, reads entries 16 to 23 of the key table.
         values.put(key, (QueueSchedule)QueueSchedule.FACTORY.read(new OffsetTable(this.keys, offset, 8)));
         rows.add(new RowMap(values));
      }

      return rows;
   }

   public final List filterRows(List rowList) {
      int row = 0;
      ArrayList schedules = new ArrayList();

      int index;
      // The update clause stores each row's block index as its offset, in the same order as
      // rowList.
      for(Iterator it = rowList.iterator(); it.hasNext(); this.offsets.setValue(row++, MibDefinitions.OFFSET_INDEX, new IntHolder(index))) {
         QueueSchedule schedule = (QueueSchedule)((RowMap)it.next()).get(defaultKey);
         // Schedules are matched by equals, so ports with equal schedules share one block.
         // Schedules S1, S2, S1 give offset indices 0, 1, 0, with S1 written at entries 0 to 7 and
         // S2 at 8 to 15.
         if ((index = schedules.indexOf(schedule)) == -1) {
            index = schedules.size();
            schedules.add(schedule);
            schedule.writeSettings(new OffsetTable(this.keys, index << 3, 8));
         }
      }

      return null;
   }

   public final Integer getCount() {
      return null;
   }

   /** The rows as RowSource reads them, as getRows. */
   public final List getRows2() {
      return getRows();
   }

   public final Column[] getColumns3() {
      return getColumns$();
   }
}
