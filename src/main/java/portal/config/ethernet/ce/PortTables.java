package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.DependentTable;
import unnamed.Scope;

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

   private PortTables() {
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
