package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.Table;

import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The Ethernet ports of a scope, one row per port index with its name, mode and enabled flag.
 */
public final class EthernetPortTable {
   /** The column the port rows are keyed by. */
   public static final Column PORT_KEY = MibDefinitions.PORT_INDEX;

   private EthernetPortTable() {
   }

   public static Table build(Scope scope) {
      return scope.queryAllMany(new ObjectDef[]{MibDefinitions.PORT_INDEX, MibDefinitions.PORT_NAME, MibDefinitions.PORT_MODE, MibDefinitions.PORT_ENABLED});
   }
}
