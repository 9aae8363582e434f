package portal.config.ethernet.ce;

import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.JoinedTable;
import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * The ports that policers apply to, with their name, enabled flag and mode, and the session the
 * policer definitions are read in.
 */
public final class EthernetPolicers {
   private EthernetPolicers() {
   }

   public static Table createPolicers(Scope scope) {
      return JoinedTable.innerJoin(PortConfigFactory2.getPortKeyTable(scope), scope.queryAllMany(new ObjectDef[]{MibDefinitions.portName, MibDefinitions.portEnabled, MibDefinitions.portMode}));
   }

   public static ValueSource2 getDefinitions() {
      return PortConfigFactory2.createDefaultSession();
   }
}
