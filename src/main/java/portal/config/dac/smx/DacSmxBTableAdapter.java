/*
 * Presents a Tables.DacSmxBTable as editable rows and writes edits back by row position.
 * createColumns builds a derived table from the scope and the value that createSource publishes,
 * wraps it in a table proxy, and combines that proxy with the column interface through a new
 * adapter. rowsFor turns each table index into a RowMap holding instance, a one-based port, a
 * boolean commission flag, name and signal label. rowsWith writes only the commission flag, name
 * and signal label back. Static state is limited to two class caches that are filled lazily.
 */
package portal.config.dac.smx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.CombinedTable;
import portal.publishers.DerivedTable;
import portal.publishers.FunctionPublisher;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableProxyHandler;
import portal.publishers.TableSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

import unnamed.BooleanBox;
import unnamed.IntHolder;
import unnamed.Scope;

import syviza.definition.Tables;
import syviza.definition.Tables.DacSmxBTable;

/**
 * Table source that presents a Tables.DacSmxBTable as editable rows, one per row index, and writes
 * edited rows back by the same index.
 */
public final class DacSmxBTableAdapter implements TableSource {
   /**
    * Backing table; all reads and writes go through it by zero-based row index.
    */
   private final Tables.DacSmxBTable table;
   private static Class tableComponentClass;
   private static Class columnsComponentClass;


   private DacSmxBTableAdapter(Tables.DacSmxBTable table) {
      this.table = table;
   }

   /**
    * Resolves the column and table component classes, then builds a DerivedTable over the scope's
    * table for that class, fed by createSource. It proxies the derived table as a
    * Tables.DacSmxBTable and returns a CombinedTable of the column class backed by an adapter
    * around that proxy.
    */
   public static DacSmxBTableColumns createColumns(Scope scope) {
      // Class lookups are cached on first use
      Class columnsClass;
      if((columnsClass = columnsComponentClass) == null) {
         // The empty array exists only to obtain the element class through getComponentType.
         columnsComponentClass = columnsClass = (new DacSmxBTableColumns[0]).getClass().getComponentType();
      }

      ValueSource2 source = createSource(scope);
      Class tableClass;
      if((tableClass = tableComponentClass) == null) {
         tableComponentClass = tableClass = (new Tables.DacSmxBTable[0]).getClass().getComponentType();
      }

      DerivedTable derived = new DerivedTable(scope.tableFor(tableClass), source);
      Class proxyClass;
      if((proxyClass = tableComponentClass) == null) {
         tableComponentClass = proxyClass = (new Tables.DacSmxBTable[0]).getClass().getComponentType();
      }

      Tables.DacSmxBTable proxied;
      return (DacSmxBTableColumns)CombinedTable.create(columnsClass, new DacSmxBTableAdapter(proxied = (Tables.DacSmxBTable)TableProxyHandler.proxy((Table)derived, proxyClass)));
   }

   /**
    * Publishes the integer code of the option held in SmxConfigPanel's value, with that value as
    * the publisher's operand.
    */
   public static ValueSource2 createSource(Scope scope) {
      ValueSource2 value = SmxConfigPanel.buildValue(scope);
      ValueSource2 result;
      return result = FunctionPublisher.of(new DacSmxSource(value), value);
   }

   private List readRows(DacSmxBTableColumns columns) {
      ArrayList rows = new ArrayList();

      // The row count is read on every pass, and the port is the index plus one, so index 0 shows
      // as port 1.
      for(int index = 0; index < this.table.rowCount(); ++index) {
         ValueMap row;
         (row = new ValueMap()).put(columns.instance(), this.table.instance().get(index));
         row.put(columns.port(), new IntHolder(index + 1));
         // The cast requires the commissioned cell to hold an IntHolder.
         IntHolder commissioned = (IntHolder)this.table.getValue(index, this.table.commissioned());
         boolean enabled = false;

         // If toTruthValue rejects the code with IllegalArgumentException, the row shows as not
         // commissioned instead of failing the whole read.
         try {
            enabled = unnamed.Publisher.toTruthValue(commissioned.intValue());
         } catch (IllegalArgumentException ignored) {
         }

         row.put(columns.commissionEnabled(), BooleanBox.of(enabled));
         row.put(columns.name(), this.table.getValue(index, this.table.name()));
         row.put(columns.signalLabel(), this.table.getValue(index, this.table.signalLabel()));
         rows.add(new RowMap(row));
      }

      return rows;
   }

   public final Observable[] getOperands() {
      return new Observable[]{this.table};
   }

   /**
    * No fixed count is reported, so callers always receive null.
    */
   public final Integer getCount() {
      return null;
   }

   /**
    * The n-th row in the list updates table index n, so the list must keep the order that rowsFor
    * produced. A true commission flag stores IntHolder.ONE and false stores IntHolder.TWO.
    * Instance and port are never written back, and the method always returns null.
    */
   public final List rowsWith(List rows, Object columnsObject) {
      DacSmxBTableColumns columns = (DacSmxBTableColumns)columnsObject;
      int index = 0;

      for(Iterator iterator = rows.iterator(); iterator.hasNext(); ++index) {
         RowMap row = (RowMap)iterator.next();
         // Unboxing throws NullPointerException if a row has no commission value.
         Boolean enabled = (Boolean)row.get(columns.commissionEnabled());
         this.table.commissioned().set(index, enabled.booleanValue()?IntHolder.ONE:IntHolder.TWO);
         this.table.name().set(index, row.get(columns.name()));
         this.table.signalLabel().set(index, row.get(columns.signalLabel()));
      }

      return null;
   }

   public final List rowsFor(Object columns) {
      return this.readRows((DacSmxBTableColumns)columns);
   }
}
