package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.TableFilter;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.JoinedTable;
import unnamed.Scope;
import unnamed.Slot;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The port columns and tables of the Ethernet port pages: the port (slot) key, the slot state and
 * port description, the key and configuration column handles and tables, the sets of ports that
 * use the DSCP, EXP and VLAN tag priority maps, the port flag tables, the rows that are ports, and
 * the values an object takes in its entries.
 */
public final class CePortColumns {
   /** The port a row belongs to. */
   public static final Column PORT = PortConfigFactory2.portColumn;

   /** The slot of a row; the same key as PORT. */
   public static final Column SLOT = PortConfigFactory2.portColumn;

   /** The state of the slot. */
   public static final Column STATE = MibDefinitions.slotState;

   /** The description of a port. */
   public static final Column DESCRIPTION = MibDefinitions.PORT_DESCRIPTION;

   /** Column handles of the port key table. */
   public static final CePortAndChannelTable.PortKeyTable PORT_KEYS = (CePortAndChannelTable.PortKeyTable)TableProxyHandler.forInterface((new CePortAndChannelTable.PortKeyTable[0]).getClass().getComponentType());

   /** Column handles of the port configuration table, with its capacity limits. */
   public static final CePortAndChannelTable.CePortConfigTable LIMITS = PortConfigFactory2.defaultPortConfig;

   /** Whether a port uses the DSCP, EXP and tag priority maps: flags of each port row. */
   public static final ObjectDef DSCP_MAP_PORTS = MibDefinitions.DSCP_MAP_PORTS;
   public static final ObjectDef EXP_MAP_PORTS = MibDefinitions.EXP_MAP_PORTS;
   public static final ObjectDef TAG_MAP_PORTS = MibDefinitions.TAG_MAP_PORTS;

   private CePortColumns() {
   }

   public static CePortAndChannelTable.CePortConfigTable configTable(Scope scope) {
      return PortConfigFactory2.getPortConfigTable(scope);
   }

   /** The port key rows with the priority maps each port uses, which the map port selectors set. */
   public static Table portTable(Scope scope) {
      return JoinedTable.innerJoin(new Table[]{PortConfigFactory2.getPortKeyTable(scope), scope.queryListOn(PortConfigFactory2.createDefaultSession(),
         new ObjectDef[]{DSCP_MAP_PORTS, EXP_MAP_PORTS, TAG_MAP_PORTS, MibDefinitions.MODIFY_UP_MAP_PORTS})});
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
