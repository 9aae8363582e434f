package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.Column;
import portal.publishers.DelegatingTable;
import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.IndexedRow;
import portal.publishers.InvertibleOperation;
import portal.publishers.NamedColumn;
import portal.publishers.OperationScalar;
import portal.publishers.OverrideTable;
import portal.publishers.PublishedValue2;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.Transformer2;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.DependentTable;
import unnamed.EnumBase;
import unnamed.IntHolder;
import unnamed.JoinedTable;
import unnamed.Scope;
import unnamed.Slot;

import syviza.definition.MibDefinitions;
import syviza.definition.MibObjects;
import syviza.definition.ObjectDef;
import syviza.definition.PortStatus;

/**
 * The port tables and columns that the Ethernet configuration screens share: the port (slot)
 * key, the enabled and protection flags, the key and configuration tables, the session their
 * queries run on, and the record sets that are loaded while a port screen shows.
 */
public final class PortTables {
   /** The port a row belongs to. */
   public static final Column PORT_COLUMN = PortConfigFactory2.portColumn;

   /** The port a row belongs to, as the TPID table shows it. */
   public static final Column portColumn = PortConfigFactory2.portColumn;

   /** The slot of a row; the same key as the port column. */
   public static final Column SLOT_COLUMN = PortConfigFactory2.portColumn;

   /** The column a port list is read from. */
   public static final Column DEFAULT_COLUMN = PortConfigFactory2.portColumn;

   /** Column handles of the port configuration rows, among them the protection flag. */
   public static final CePortAndChannelTable.CePortConfigTable PROTECTED_SLOT = PortConfigFactory2.defaultPortConfig;

   /** Whether a port is enabled. */
   public static final Column ENABLED_COLUMN = PortConfigFactory2.defaultPortConfig.enabled();

   /** Whether a port is the protected one of a pair; such rows take no settings of their own. */
   public static final Column flagColumn = PortConfigFactory2.protectedColumn;

   /** Whether a port disables itself on errors. */
   public static final Column AUTO_DISABLE = MibObjects.portAutoDisable;

   /** The protection a port row takes part in, a ProtectionKind. */
   public static final Column PROTECTION_COLUMN = new NamedColumn("PROTECTION_KIND", false);

   /** The role of a port row in its protection group, a ProtectionRole. */
   public static final Column ROLE_COLUMN = new NamedColumn("PROTECTION_ROLE", false);

   private PortTables() {
   }

   /**
    * The link settings of one port: whether it is connected and linked, takes jumbo frames and
    * disables itself on errors.
    */
   public static ValueTable configTable(Scope scope, Slot port) {
      Table settings = scope.createTable(new ObjectDef[] {MibDefinitions.CONNECTED, MibDefinitions.LINKED,
         MibDefinitions.JUMBO_FRAMES, MibObjects.portAutoDisable});
      return IndexedRow.rowWhere(JoinedTable.innerJoin(createPortKeyTable(scope), settings), PORT_COLUMN, port);
   }

   /** The measured settings of one port: its flow control. */
   public static ValueTable sensorTable(Scope scope, Slot port) {
      Table sensors = scope.createTable(new ObjectDef[] {MibDefinitions.FLOW_CONTROL});
      return IndexedRow.rowWhere(JoinedTable.innerJoin(createPortKeyTable(scope), sensors), PORT_COLUMN, port);
   }

   /** The ports of the scope that may join the protected channel group, in port order. */
   public static ValueSource2 selectedPorts(Scope scope) {
      CePortAndChannelTable.PortKeyTable keys = portKeyTable(scope);
      return new FunctionPublisher(new PortList(keys), keys);
   }

   /**
    * The ports chosen to go with the protected channel: at first the ports of the scope's group
    * that holds channel 5, then the ports as they are chosen, until the groups are applied.
    */
   public static ValueSource2 portSelectionState(Scope scope) {
      return new OperationScalar(new PortChoice(PortRangeConfig.createValueSource(scope, true)));
   }

   /** The TPID settings of each port. */
   public static RowSource createSettingsTable(Scope scope) {
      return PortRowMapper.createRows(scope);
   }

   /** The status of each port, a PortStatus, by its slot. */
   public static Table entries(Scope scope) {
      OverrideTable status = new OverrideTable(scope.createTable(new ObjectDef[] {MibDefinitions.PORT_STATUS}));
      status.mapColumn(MibDefinitions.PORT_STATUS, MibDefinitions.PORT_STATUS, new StatusReader());
      return JoinedTable.innerJoin(createPortKeyTable(scope), status);
   }

   /** The rows as a table of their own, which follows them as they change. */
   public static Table toTable(Table rows) {
      return new DelegatingTable(rows);
   }

   /** The ports of the key rows, channels left out. */
   static final class PortList implements Evaluator2 {
      private final CePortAndChannelTable.PortKeyTable keys;

      PortList(CePortAndChannelTable.PortKeyTable keys) {
         this.keys = keys;
      }

      public final Object evaluate(ValueSource2[] operands) {
         List ports = new ArrayList();
         for (int row = 0; row < this.keys.getRowCount(); row++) {
            Slot slot = (Slot) this.keys.port().get(row);
            if (slot != null && slot.isPort()) {
               ports.add(slot);
            }
         }
         return ports;
      }
   }

   /** The chosen ports, read from the groups until a choice is made. */
   static final class PortChoice implements InvertibleOperation {
      private final ValueSource2 groups;
      private Set chosen;

      PortChoice(ValueSource2 groups) {
         this.groups = groups;
      }

      public final PublishedValue2[] getOperands() {
         return new PublishedValue2[] {this.groups};
      }

      public final Object operate() {
         if (this.chosen != null) {
            return this.chosen;
         }
         Set ports = new HashSet();
         List lists = (List) this.groups.getValue();
         for (Iterator i = lists == null ? new ArrayList().iterator() : lists.iterator(); i.hasNext();) {
            List group = (List) i.next();
            boolean protectedGroup = false;
            for (Iterator j = group.iterator(); j.hasNext();) {
               Slot slot = (Slot) j.next();
               protectedGroup = protectedGroup || (slot.isChannel() && slot.getChannelIndex() == 5);
            }
            if (protectedGroup) {
               for (Iterator j = group.iterator(); j.hasNext();) {
                  Slot slot = (Slot) j.next();
                  if (slot.isPort()) {
                     ports.add(slot);
                  }
               }
            }
         }
         return ports;
      }

      public final void inverse(Object value) {
         this.chosen = new HashSet((Collection) value);
      }
   }

   /** A status code as its PortStatus; a code without one reads as the default. */
   static final class StatusReader implements Transformer2 {
      public final Object transform(Object value) {
         if (value == null) {
            return PortStatus.DEFAULT;
         }
         try {
            return EnumBase.forEncoding(PortStatus.class, ((IntHolder) value).intValue());
         } catch (IllegalArgumentException e) {
            return PortStatus.DEFAULT;
         }
      }
   }

   public static CePortAndChannelTable.PortKeyTable createPortKeyTable(Scope scope) {
      return PortConfigFactory2.getPortKeyTable(scope);
   }

   public static CePortAndChannelTable.PortKeyTable portKeyTable(Scope scope) {
      return PortConfigFactory2.getPortKeyTable(scope);
   }

   public static Table createPortTable(Scope scope) {
      return PortConfigFactory2.getPortKeyTable(scope);
   }

   public static CePortAndChannelTable.CePortConfigTable forScope(Scope scope) {
      return PortConfigFactory2.getPortConfigTable(scope);
   }

   /**
    * The session the port queries run on.
    */
   public static ValueSource2 portSource() {
      return PortConfigFactory2.createDefaultSession();
   }

   /**
    * The active ports of the scope, which select the rows of a per-port table.
    */
   public static ValueSource2 createPortSource(Scope scope) {
      return PortConfigFactory2.getPortKeyTableSource(scope);
   }

   /**
    * The ports of the scope that are active and so may take rules.
    */
   public static ValueSource2 createEnabledPortsSource(Scope scope) {
      return PortConfigFactory2.getPortKeyTableSource(scope);
   }

   public static DependentTable portRecords(Scope scope) {
      return PortConfigFactory2.getPortConfigModel(scope);
   }

   public static DependentTable channelRecords(Scope scope) {
      return PortConfigFactory2.getPortTableModel(scope);
   }

   public static DependentTable memberRecords(Scope scope) {
      return PortConfigFactory2.getPortStatusModel(scope);
   }
}
