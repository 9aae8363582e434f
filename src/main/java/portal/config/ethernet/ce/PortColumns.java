package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.TableFilter;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.Scope;
import unnamed.Slot;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The port columns and tables of the Ethernet port pages: the slot and description columns, the
 * port key and configuration tables of a scope, the port flag tables, the rows that are ports,
 * and the values an object takes in its entries.
 */
public final class PortColumns {
   /** The slot (port) of a row. */
   public static final Column SLOT = PortConfigFactory2.portColumn;

   /** The slot of a row, as SLOT. */
   public static final Column slotColumn = SLOT;

   /** The description of a port. */
   public static final Column DESCRIPTION = MibDefinitions.PORT_DESCRIPTION;

   /** Column handles of the port key table, the mode among them. */
   public static final CePortAndChannelTable.PortKeyTable MAP_SETTINGS = CePortColumns.PORT_KEYS;

   private PortColumns() {
   }

   /** The port key table of the scope. */
   public static CePortAndChannelTable.PortKeyTable portTable(Scope scope) {
      return PortConfigFactory2.getPortKeyTable(scope);
   }

   /** The port configuration table of the scope. */
   public static CePortAndChannelTable.CePortConfigTable portConfig(Scope scope) {
      return PortConfigFactory2.getPortConfigTable(scope);
   }

   /** The primary and secondary flags of each port entry. */
   public static Table flagTable(Scope scope, ObjectDef primary, ObjectDef secondary) {
      return scope.queryListOn(PortConfigFactory2.createDefaultSession(), new ObjectDef[]{primary, secondary});
   }

   /** The rows of the table whose slot is a port or a channel. */
   public static Table withPorts(Table table) {
      return TableFactory.filter(table, new PortRowFilter());
   }

   /** The values the object takes in its entries, as a list in row order. */
   public static ValueSource2 entrySource(Scope scope, ObjectDef object) {
      Table entries = scope.queryList(new ObjectDef[]{object});
      return FunctionPublisher.of(new EntryValues(entries, object), entries);
   }

   /** Accepts the rows whose slot is a port or a channel. */
   private static final class PortRowFilter implements TableFilter {
      public final boolean applies(ValueTable table) {
         Slot slot = (Slot)table.getValue(SLOT);
         return slot != null && slot.isPortOrChannel();
      }
   }

   /** Lists the values of one column over the rows of a table. */
   private static final class EntryValues implements Evaluator2 {
      private final Table table;
      private final Column column;

      EntryValues(Table table, Column column) {
         this.table = table;
         this.column = column;
      }

      public final Object evaluate(ValueSource2[] sources) {
         List values = new ArrayList();
         int count = table.getRowCount();
         for(int row = 0; row < count; ++row) {
            values.add(table.getValue(row, column));
         }
         return values;
      }
   }
}
