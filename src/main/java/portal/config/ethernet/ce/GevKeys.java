package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.Table;

import unnamed.Scope;

/**
 * The GEv3 port tables the Ethernet status views read: the port data rows, and the port
 * configuration rows with their enabled column, both keyed by the port column.
 */
public final class GevKeys {
   /** The port a row belongs to. */
   public static final Column portColumn = PortConfigFactory2.portColumn;

   /** Column handles of the port configuration rows, among them enabled. */
   public static final CePortAndChannelTable.CePortConfigTable enabledColumns = PortConfigFactory2.defaultPortConfig;

   private GevKeys() {
   }

   /**
    * One row of port data per port.
    */
   public static Table rowTable(Scope scope) {
      return PortConfigFactory2.getPortDataSource(scope);
   }

   /**
    * The port configuration rows, which say whether each port is enabled.
    */
   public static Table enabledTable(Scope scope) {
      return PortConfigFactory2.getPortConfigTable(scope);
   }
}
